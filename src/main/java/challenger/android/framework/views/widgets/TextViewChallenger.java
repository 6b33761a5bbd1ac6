/*
 * A TextView that reads five strings from challenger_template when it is built and uses one of
 * them, font, as an asset path for its typeface. init stores the strings, recycles the TypedArray
 * and then calls fixFont. setFont stores a new path and calls fixFont again, so the typeface
 * follows the last non-null font. The other four strings are only stored and returned.
 */
package challenger.android.framework.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import challenger.android.Salate.R;

public class TextViewChallenger extends TextView {

    /**
     * These fields are package-private. Writing font directly from another class in this package
     * skips fixFont, so the typeface would not change.
     */
    String font = null, key = null, name = null, url = null, type = null;

    public TextViewChallenger(Context context) {
        super(context);
        init(context, null, -1, -1);
    }

    public TextViewChallenger(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fixFont runs inside init, so a font given in XML is applied before the view is first
        // drawn.
        init(context, attrs, -1, -1);
    }

    public TextViewChallenger(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, -1);
    }

    public TextViewChallenger(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.challenger_template, 0, 0);
        // Indices refer to positions in challenger_template; index 0 must be the font attribute
        // for the typeface to be picked up.
        font = ta.getString(0);
        key = ta.getString(1);
        name = ta.getString(2);
        url = ta.getString(3);
        type = ta.getString(4);
        // Recycle comes before fixFont because all the values have already been copied into
        // fields.
        ta.recycle();
        fixFont();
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
     * Stores the path and applies it at once; passing null keeps the typeface that is already set.
     */
    public TextViewChallenger setFont(String font) {
        this.font = font;
        fixFont();
        return this;
    }

    /**
     * Unlike setFont, this and the other three setters do not change what the view shows.
     */
    public TextViewChallenger setKey(String key) {
        this.key = key;
        return this;
    }

    public TextViewChallenger setName(String name) {
        this.name = name;
        return this;
    }

    public TextViewChallenger setUrl(String url) {
        this.url = url;
        return this;
    }

    public TextViewChallenger setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * Applies this.font, an asset path, as the typeface; without a font the typeface stays.
     */
    private void fixFont() {
        // The path is relative to the assets folder, so for example "fonts/a.ttf" loads
        // assets/fonts/a.ttf.
        if (font != null)
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), font));
    }

}
