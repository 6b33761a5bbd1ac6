/*
 * A plain View that carries five strings taken from challenger_template. Every constructor first
 * builds the View and then runs init to copy the attribute values. Afterwards the strings are only
 * stored and exposed through getters and through setters that return the view, so nothing is drawn
 * or measured differently.
 */
package challenger.android.framework.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import challenger.android.Salate.R;

public class ViewChallenger extends View {

    /**
     * These fields are package-private, start as null, and are replaced by the values from init.
     */
    String font = null, key = null, name = null, url = null, type = null;

    public ViewChallenger(Context context) {
        super(context);
        // This constructor has no AttributeSet, so only the theme can supply the values.
        init(context, null, -1, -1);
    }

    public ViewChallenger(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1, -1);
    }

    public ViewChallenger(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, -1);
    }

    public ViewChallenger(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The four-argument View constructor exists from API level 21.
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Default style arguments of 0 limit lookup to the XML attributes and the theme.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.challenger_template, 0, 0);
        // Each index is a position in challenger_template, so the order of that array decides
        // which field gets which value.
        font = ta.getString(0);
        key = ta.getString(1);
        name = ta.getString(2);
        url = ta.getString(3);
        type = ta.getString(4);
        // Recycle only after all five reads are done.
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
     * Each setter only stores the value and returns this, so calls like setName(n).setType(t)
     * work.
     */
    public ViewChallenger setFont(String font) {
        this.font = font;
        return this;
    }

    public ViewChallenger setKey(String key) {
        this.key = key;
        return this;
    }

    public ViewChallenger setName(String name) {
        this.name = name;
        return this;
    }

    public ViewChallenger setUrl(String url) {
        this.url = url;
        return this;
    }

    public ViewChallenger setType(String type) {
        this.type = type;
        return this;
    }
}
