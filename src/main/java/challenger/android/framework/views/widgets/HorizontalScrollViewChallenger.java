/*
 * A HorizontalScrollView subclass with no fields or overrides; its four constructors just forward
 * their arguments to the matching HorizontalScrollView constructors, so it behaves like the base
 * view wherever it is declared in a layout.
 */
package challenger.android.framework.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class HorizontalScrollViewChallenger  extends HorizontalScrollView {

    public HorizontalScrollViewChallenger(Context context) {
        super(context);
    }

    public HorizontalScrollViewChallenger(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollViewChallenger(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HorizontalScrollViewChallenger(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
