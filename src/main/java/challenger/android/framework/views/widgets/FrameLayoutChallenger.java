/*
 * A FrameLayout subclass that adds no state or behaviour; each of its four constructors only
 * passes its arguments on to the matching FrameLayout constructor, so it can be used wherever a
 * FrameLayout is declared.
 */
package challenger.android.framework.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FrameLayoutChallenger extends FrameLayout {

    public FrameLayoutChallenger(Context context) {
        super(context);
    }

    public FrameLayoutChallenger(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayoutChallenger(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FrameLayoutChallenger(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
