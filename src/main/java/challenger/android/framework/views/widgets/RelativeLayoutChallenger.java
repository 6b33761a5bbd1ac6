/*
 * Adds stored strings to a RelativeLayout without changing how it measures or places its children.
 * The values are only kept and handed back through getters, and setters that return the view, so
 * nothing on screen changes when they are set.
 */
package challenger.android.framework.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import challenger.android.Salate.R;

/**
 * RelativeLayout that keeps five strings (font, key, name, url, type) taken from the
 * challenger_template attributes. Each constructor calls the matching super constructor first,
 * then init.
 */
public class RelativeLayoutChallenger extends RelativeLayout {

    /**
     * These fields are package-private and start as null. An attribute that has no value in XML or
     * the theme leaves its field null.
     */
    String font = null, key = null, name = null, url = null, type = null;

    public RelativeLayoutChallenger(Context context) {
        super(context);
        // With null attrs, only the theme can supply the five strings.
        init(context, null, -1, -1);
    }

    public RelativeLayoutChallenger(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1, -1);
    }

    public RelativeLayoutChallenger(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleRes has no value here, so -1 is passed in its place.
        init(context, attrs, defStyleAttr, -1);
    }

    public RelativeLayoutChallenger(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The four-argument super constructor needs API level 21 or higher.
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // Reads the styleable against the current theme, with no default style applied.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.challenger_template, 0, 0);
        // Each index is a position in challenger_template, so reordering that array would move
        // values between fields.
        font = ta.getString(0);
        key = ta.getString(1);
        name = ta.getString(2);
        url = ta.getString(3);
        type = ta.getString(4);
        // Recycling has to come after the last getString, since the array must not be read after
        // it is recycled.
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
     * Only stores the value and returns this for chaining; the layout is not redrawn.
     */
    public RelativeLayoutChallenger setFont(String font) {
        this.font = font;
        return this;
    }

    public RelativeLayoutChallenger setKey(String key) {
        this.key = key;
        return this;
    }

    public RelativeLayoutChallenger setName(String name) {
        this.name = name;
        return this;
    }

    public RelativeLayoutChallenger setUrl(String url) {
        this.url = url;
        return this;
    }

    public RelativeLayoutChallenger setType(String type) {
        this.type = type;
        return this;
    }
}
