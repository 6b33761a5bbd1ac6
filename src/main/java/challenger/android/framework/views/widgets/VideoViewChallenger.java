/*
 * A VideoView that keeps five strings read from challenger_template, for other code to read. Each
 * of the four constructors runs the matching VideoView constructor and then init. None of the
 * strings, including url, is passed to playback here; they are only stored and returned through
 * getters and setters that can be chained.
 */
package challenger.android.framework.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.VideoView;

import challenger.android.Salate.R;

public class VideoViewChallenger extends VideoView {

    /**
     * These fields are package-private. Each starts as null and may stay null after init.
     */
    String font = null, key = null, name = null, url = null, type = null;

    public VideoViewChallenger(Context context) {
        super(context);
        // Passing null attrs leaves the theme as the only possible source for the strings.
        init(context, null, -1, -1);
    }

    public VideoViewChallenger(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1, -1);
    }

    public VideoViewChallenger(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, -1);
    }

    public VideoViewChallenger(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Like the base constructor it calls, this needs API level 21.
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Reads the styleable against the theme, with default style arguments of 0.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.challenger_template, 0, 0);
        // Indices 0 to 4 follow the order of the challenger_template array.
        font = ta.getString(0);
        key = ta.getString(1);
        name = ta.getString(2);
        url = ta.getString(3);
        type = ta.getString(4);
        // Nothing reads from the TypedArray after it is recycled here.
        ta.recycle();
    }

    public String getFont() {
        return font;
    }

    public String getKey() {
        return key;
    }

    /**
     * Returns the stored string, which is null unless set in XML or through setName.
     */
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
     * Only stored; the video view draws no text, so no typeface is applied.
     */
    public VideoViewChallenger setFont(String font) {
        this.font = font;
        return this;
    }

    public VideoViewChallenger setKey(String key) {
        this.key = key;
        return this;
    }

    public VideoViewChallenger setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Only stored; no video source is set from it.
     */
    public VideoViewChallenger setUrl(String url) {
        this.url = url;
        return this;
    }

    public VideoViewChallenger setType(String type) {
        this.type = type;
        return this;
    }
}
