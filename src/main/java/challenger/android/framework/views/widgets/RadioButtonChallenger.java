/*
 * A RadioButton subclass that adds no fields or behaviour; each of its four constructors passes
 * its arguments straight to the RadioButton constructor with the same parameters, so layouts can
 * use it in place of the base widget.
 */
package challenger.android.framework.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class RadioButtonChallenger extends RadioButton {

    public RadioButtonChallenger(Context context) {
        super(context);
    }

    public RadioButtonChallenger(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public RadioButtonChallenger(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * The super constructor that takes defStyleRes exists only from API level 21, so this overload
     * can only be used on such devices.
     */
    public RadioButtonChallenger(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }
}
