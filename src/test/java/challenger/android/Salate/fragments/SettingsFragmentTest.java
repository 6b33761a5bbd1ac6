package challenger.android.Salate.fragments;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import challenger.android.Salate.R;
import challenger.android.Salate.activities.SalateActivity;
import challenger.android.framework.reservoir.Conf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Checks the settings tab's language radio buttons. The stored language starts checked. Choosing
 * the other stores it, finishes the activity and starts a new SalateActivity, which then shows
 * English texts with English checked.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void theStoredLanguageIsCheckedAndAChangeRestartsTheScreenInTheOther() {
        Conf.setLanguage(RuntimeEnvironment.getApplication(), "ar");
        SalateActivity activity = Robolectric.buildActivity(SalateActivity.class).setup().get();
        activity.findViewById(R.id.radiobutton_settings).performClick();
        assertTrue(((RadioButton) activity.findViewById(R.id.radiobutton_arabic)).isChecked());
        // Showing the already stored language must not restart the screen.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.radiobutton_english).performClick();
        assertEquals("en", Conf.getLanguage(activity));
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(SalateActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent is used to build the new activity, as the device would.
        activity = Robolectric.buildActivity(SalateActivity.class, restart).setup().get();
        // The settings tab label in English shows that the new language took effect after the
        // restart.
        assertEquals("Settings", ((TextView) activity.findViewById(R.id.radiobutton_settings)).getText().toString());
        assertTrue(((RadioButton) activity.findViewById(R.id.radiobutton_english)).isChecked());
    }
}
