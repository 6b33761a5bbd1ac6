/*
 * A ViewFlipper that adds five stored strings read from challenger_template, while flipping
 * between children works as in the base class. Both constructors call super and then init once.
 * The strings are only handed back through getters, or replaced through setters that return the
 * view.
 */
package challenger.android.framework.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import challenger.android.Salate.R;

public class ViewFlipperChallenger extends ViewFlipper {

    /**
     * These fields are package-private. Each one is null unless the styleable or a setter gives it
     * a value.
     */
    String font = null, key = null, name = null, url = null, type = null;

    public ViewFlipperChallenger(Context context) {
        super(context);
        init(context, null, -1, -1);
    }

    /**
     * ViewFlipper offers only this constructor and the one-argument one, so there is no overload
     * with style arguments.
     */
    public ViewFlipperChallenger(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1, -1);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // When attrs is null, any values come from the theme alone.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.challenger_template, 0, 0);
        // Indices 0 to 4 are positions in the challenger_template array.
        font = ta.getString(0);
        key = ta.getString(1);
        name = ta.getString(2);
        url = ta.getString(3);
        type = ta.getString(4);
        // The TypedArray must not be read after this call.
        ta.recycle();
    }

    public String getFont() {
        return font;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    /**
     * Stores the value only and returns this for chaining.
     */
    public ViewFlipperChallenger setFont(String font) {
        this.font = font;
        return this;
    }

    public ViewFlipperChallenger setKey(String key) {
        this.key = key;
        return this;
    }

    public ViewFlipperChallenger setName(String name) {
        this.name = name;
        return this;
    }

    public ViewFlipperChallenger setUrl(String url) {
        this.url = url;
        return this;
    }

    public ViewFlipperChallenger setType(String type) {
        this.type = type;
        return this;
    }
}
