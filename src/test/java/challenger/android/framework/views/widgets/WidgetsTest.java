/*
 * Robolectric tests of the custom widgets. The text view and button read their template attributes
 * from an AttributeSet, and the text view also applies a font from assets. The edit text validates
 * its text and notifies a listener only when its state changes between valid and invalid, so each
 * expected list holds just the transitions.
 */
package challenger.android.framework.views.widgets;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;

import challenger.android.Salate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void templateAttributesAreReadInTheirOrderAndTheFontIsApplied() {
        AttributeSet attributes = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.font, "fonts/test.ttf")
                .addAttribute(R.attr.key, "the key")
                .addAttribute(R.attr.name, "the name")
                .addAttribute(R.attr.url, "the url")
                .addAttribute(R.attr.type, "the type")
                .build();

        TextViewChallenger text = new TextViewChallenger(activity, attributes);
        assertEquals(Arrays.asList("fonts/test.ttf", "the key", "the name", "the url", "the type"),
                Arrays.asList(text.getFont(), text.getKey(), text.getName(), text.getUrl(), text.getType()));
        Typeface plain = new TextViewChallenger(activity).getTypeface();
        // A differing typeface is the only sign checked that the asset font was applied.
        assertNotEquals(plain, text.getTypeface());

        // setFont returns the view itself, so it can be chained onto the constructor.
        TextViewChallenger later = new TextViewChallenger(activity).setFont("fonts/test.ttf");
        assertNotEquals(plain, later.getTypeface());

        ButtonChallenger button = new ButtonChallenger(activity, attributes);
        assertEquals("the key", button.getKey());
        assertEquals("the type", button.getType());
        // Without attributes the key stays null.
        assertNull(new ButtonChallenger(activity).getKey());
    }

    @Test
    public void editTextTellsEachChangeBetweenValidAndInvalid() {
        // The trace below shows validate 3 acting as a minimum length: "ab" fails, "abc" and
        // "abcd" pass, and "a" fails.
        EditTextChallenger field = new EditTextChallenger(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.validate, "3").build());
        final List<Boolean> heard = new ArrayList<Boolean>();
        field.setOnValidatorChangeListener(valid -> heard.add(valid));

        for (String text : new String[]{"ab", "abc", "abcd", "a"})
            field.setText(text);
        // Only two events fire: "ab" matches the starting invalid state, "abc" turns it valid,
        // "abcd" keeps it valid and "a" turns it invalid.
        assertEquals(Arrays.asList(true, false), heard);

        heard.clear();
        // The email input type switches the check to addresses, and the state carried over from
        // "a" is invalid.
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        for (String text : new String[]{"someone@", "someone@example.org", "someone@example.o"})
            field.setText(text);
        // "someone@" stays invalid and raises nothing, the full address turns it valid, and the
        // one-letter ending turns it invalid again.
        assertEquals(Arrays.asList(true, false), heard);
    }
}
