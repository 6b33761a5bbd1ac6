/*
 * A RadioGroup that keeps five optional strings read from the challenger_template styleable, with
 * getters and with setters that can be chained. Both constructors run the RadioGroup constructor
 * first and then init, which fills the fields once. After that, only the setters change the
 * fields, and nothing in the class acts on their values.
 */
package challenger.android.framework.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import challenger.android.Salate.R;

public class RadioGroupChallenger extends RadioGroup {

    /**
     * These fields are package-private, so code in this package can read or replace them without
     * the setters. Each one stays null when no value is found for it.
     */
    String font = null, key = null, name = null, url = null, type = null;

    public RadioGroupChallenger(Context context) {
        super(context);
        init(context, null, -1, -1);
    }

    /**
     * There are only two constructors because RadioGroup itself declares only these two.
     */
    public RadioGroupChallenger(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1, -1);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Values come from the XML attributes or, if those are missing, from the theme; getString
        // returns null for any index that has no value.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.challenger_template, 0, 0);
        // Indices 0 to 4 are positions in the challenger_template array, so which string lands in
        // which field depends on the order of that array.
        font = ta.getString(0);
        key = ta.getString(1);
        name = ta.getString(2);
        url = ta.getString(3);
        type = ta.getString(4);
        // The reads must come before recycle, because a recycled TypedArray must not be used
        // again.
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
     * Returns this so calls can be chained, for example group.setKey(k).setName(n).
     */
    public RadioGroupChallenger setFont(String font) {
        this.font = font;
        return this;
    }

    public RadioGroupChallenger setKey(String key) {
        this.key = key;
        return this;
    }

    public RadioGroupChallenger setName(String name) {
        this.name = name;
        return this;
    }

    public RadioGroupChallenger setUrl(String url) {
        this.url = url;
        return this;
    }

    public RadioGroupChallenger setType(String type) {
        this.type = type;
        return this;
    }
}
