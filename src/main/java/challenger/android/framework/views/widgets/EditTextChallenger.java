/*
 * An EditText that keeps the five challenger_template string tags and also tracks whether its text
 * is valid. init reads a minimum length from styleable index 5, and the check reruns on every text
 * change and whenever a listener is attached. Input type selects the rule: TYPE_NULL is never
 * valid, the exact email text type is matched against a pattern, and any other type needs at least
 * validate characters. The listener is called only when the result flips, and nothing is checked
 * while no listener is set.
 */
package challenger.android.framework.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

import challenger.android.Salate.R;
import challenger.android.framework.views.widgets.interfaces.OnValidateChangeListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditTextChallenger extends EditText {

    String  font ,key , name, url, type;
    /**
     * Minimum text length for the default rule, read as an int with default 0, so an unset
     * attribute makes even empty text valid.
     */
    int validate;
    OnValidateChangeListener onValidateChangeListener;
    /**
     * Starts false, so attaching a listener to text that is already invalid produces no callback.
     */
    boolean isValid;

    public EditTextChallenger(Context context) {
        super(context);
        init(context, null, -1, -1);
    }

    public EditTextChallenger(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1, -1);
    }

    public EditTextChallenger(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, -1);
    }

    public EditTextChallenger(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // Indexes 0 to 4 are the shared string tags and 5 is the validate length, all in
        // challenger_template order.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.challenger_template, 0, 0);
        font = typedArray.getString(0);
        key = typedArray.getString(1);
        name = typedArray.getString(2);
        url = typedArray.getString(3);
        type = typedArray.getString(4);
        validate=typedArray.getInt(5,0);
        typedArray.recycle();
        // Runs before any listener can be attached, so at this point the check returns at once
        // without changing isValid.
        fetchValidation();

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

    public EditTextChallenger setFont(String font) {
        this.font = font;
        return this;
    }

    public EditTextChallenger setKey(String key) {
        this.key = key;
        return this;
    }

    public EditTextChallenger setName(String name) {
        this.name = name;
        return this;
    }

    public EditTextChallenger setUrl(String url) {
        this.url = url;
        return this;
    }

    public EditTextChallenger setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fetchValidation();
    }

    // Re-checks the text against the input type and notifies the listener when validity changes.
    private void fetchValidation() {

        if(onValidateChangeListener!=null){

            boolean valid = false;
            // The switch compares the whole input type for equality, so the email case applies
            // only when no other flag bits are set.
            switch (getInputType()) {
                case InputType.TYPE_NULL:
                    break;

                case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS:
                    Pattern pattern;

                    // Requires a local part of letters, digits, _, - or +, in dot-separated
                    // segments, then @, a domain, and a final dot label of two or more letters; a
                    // domain with no dot fails.
                    pattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");


                    Matcher matcher = pattern.matcher(getText());
                    valid = matcher.matches();
                    break;

                default:
                    // With validate 3, the text "ab" (length 2) is invalid and "abc" is valid.
                    if (getText().toString().length() >= validate) {
                        valid = true;
                    } else {
                        valid = false;
                    }
                    break;

            }

            // Notifies only on a change: typing from "ab" to "abc" with validate 3 fires once with
            // true, and further characters fire nothing.
            if (valid != isValid) {
                isValid = valid;
                onValidateChangeListener.onValidChange(isValid);
            }
        }
    }

    public boolean isValid(){
        return isValid;
    }

    /**
     * Validates at once against the current text, so the listener hears immediately if the text is
     * already valid.
     */
    public EditTextChallenger setOnValidatorChangeListener(OnValidateChangeListener onValidatorChangeListener) {
        this.onValidateChangeListener = onValidatorChangeListener;
        fetchValidation();
        return this;
    }

}
