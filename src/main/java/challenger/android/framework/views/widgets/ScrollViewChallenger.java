/*
 * Gives a ScrollView five strings that it stores but never uses itself. The scrolling behaviour is
 * the same as in the base class. Callers get the values through plain getters and change them
 * through setters that return the same view, so calls can be chained.
 */
package challenger.android.framework.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import challenger.android.Salate.R;

/**
 * ScrollView carrying five strings read from challenger_template. All four constructors delegate
 * to super first and then read the attributes, so the view is fully built before init runs.
 */
public class ScrollViewChallenger extends ScrollView {

    /**
     * These fields are package-private and default to null. Once init has run, they hold whatever
     * the styleable gave, which may also be null.
     */
    String font = null, key = null, name = null, url = null, type = null;

    public ScrollViewChallenger(Context context) {
        super(context);
        // Without an AttributeSet, any value has to come from the theme.
        init(context, null, -1, -1);
    }

    public ScrollViewChallenger(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1, -1);
    }

    public ScrollViewChallenger(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The missing defStyleRes is shown as -1 before it is handed to init.
        init(context, attrs, defStyleAttr, -1);
    }

    public ScrollViewChallenger(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // This overload relies on a super constructor that exists only from API level 21.
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Default style arguments of 0 mean only the XML attributes and the theme are consulted.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.challenger_template, 0, 0);
        // Indices 0 to 4 follow the order of the challenger_template array, not the names of the
        // fields.
        font = ta.getString(0);
        key = ta.getString(1);
        name = ta.getString(2);
        url = ta.getString(3);
        type = ta.getString(4);
        // Returns the array for reuse; no read may follow this call.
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
     * Changes only the stored string and returns this, so calls like setKey(k).setUrl(u) can be
     * chained.
     */
    public ScrollViewChallenger setFont(String font) {
        this.font = font;
        return this;
    }

    public ScrollViewChallenger setKey(String key) {
        this.key = key;
        return this;
    }

    public ScrollViewChallenger setName(String name) {
        this.name = name;
        return this;
    }

    public ScrollViewChallenger setUrl(String url) {
        this.url = url;
        return this;
    }

    public ScrollViewChallenger setType(String type) {
        this.type = type;
        return this;
    }
}
