/*
 * Despite its name, this class extends ImageView, not a checkable text view, and adds five string
 * tags (font, key, name, url and type) read from the challenger_template styleable. Constructors
 * forward to ImageView and then run init. After that, the tags change only through the fluent
 * setters.
 */
package challenger.android.framework.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import challenger.android.Salate.R;

public class CheckTextViewChallenger extends ImageView {

    /**
     * Null by default; init overwrites it with the styled value, which is also null when the
     * attribute is not set.
     */
    String font = null;

    String key = null;

    String name = null;

    String url = null;

    String type = null;
    public CheckTextViewChallenger(Context context) {
        super(context);
        // Passing null attrs means every tag comes back null from init.
        init(context,null,-1,-1);
    }

    public CheckTextViewChallenger(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,-1,-1);
    }

    public CheckTextViewChallenger(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr,-1);
    }

    public CheckTextViewChallenger(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context,attrs,defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The numeric indexes are slots in R.styleable.challenger_template, so the five reads
        // depend on the order in which that styleable lists its attributes.
        TypedArray typedArray= context.getTheme().obtainStyledAttributes(attrs, R.styleable.challenger_template,0, 0);
        font=typedArray.getString(0);
        key=typedArray.getString(1);
        name=typedArray.getString(2);
        url=typedArray.getString(3);
        type=typedArray.getString(4);
        // Recycling returns the TypedArray to the framework, so it must follow all five reads.
        typedArray.recycle();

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
     * Setters overwrite the value read in init and hand back this for chaining.
     */
    public CheckTextViewChallenger setFont(String font) {
        this.font = font;
        return this;
    }

    public CheckTextViewChallenger setKey(String key) {
        this.key = key;
        return this;
    }

    public CheckTextViewChallenger setName(String name) {
        this.name = name;
        return this;
    }

    public CheckTextViewChallenger setUrl(String url) {
        this.url = url;
        return this;
    }

    public CheckTextViewChallenger setType(String type) {
        this.type = type;
        return this;
    }
}
