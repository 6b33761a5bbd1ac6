package challenger.android.framework.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * SeekBar subclass adding no state; its constructors only forward to SeekBar so every inflation
 * path, styled or not, resolves.
 */
public class SeekBarChallenger extends SeekBar {

    public SeekBarChallenger(Context context) {
        super(context);
    }

    public SeekBarChallenger(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public SeekBarChallenger(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public SeekBarChallenger(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }
}
