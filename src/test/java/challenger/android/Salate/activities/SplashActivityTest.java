/*
 * Covers both ways out of SplashActivity after SPLASH_DELAY. With no stored language it shows the
 * language picker and waits; the language picked is stored and used by the next screen. With a
 * stored language it goes straight to SalateActivity. Robolectric resets SharedPreferences between
 * tests, so the first test starts with no language.
 */
package challenger.android.Salate.activities;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import challenger.android.Salate.R;
import challenger.android.framework.activities.ChallengerSplashActivity;
import challenger.android.framework.reservoir.Conf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstLaunchAsksTheLanguageAfterTheSplashAndOpensTheAppInIt() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View picker = splash.findViewById(R.id.linearlayout_languageselector);
        // The picker stays hidden during the splash itself.
        assertEquals(View.GONE, picker.getVisibility());

        ShadowLooper.idleMainLooper(ChallengerSplashActivity.SPLASH_DELAY, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, picker.getVisibility());
        // Nothing starts until a language is chosen.
        assertNull(shadowOf(splash).getNextStartedActivity());

        splash.findViewById(R.id.textview_arabic).performClick();
        // Clicking Arabic stores "ar" and finishes the splash with the next intent queued.
        assertEquals("ar", Conf.getLanguage(splash));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        SalateActivity salate = Robolectric.buildActivity(SalateActivity.class, next).setup().get();
        // The radio tab label in Arabic shows that the new screen reads the stored language.
        assertEquals("الراديو", ((TextView) salate.findViewById(R.id.radiobutton_radio)).getText().toString());
    }

    @Test
    public void aStoredLanguageSkipsThePicker() {
        Conf.setLanguage(RuntimeEnvironment.getApplication(), "en");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(ChallengerSplashActivity.SPLASH_DELAY, TimeUnit.MILLISECONDS);

        assertEquals(View.GONE, splash.findViewById(R.id.linearlayout_languageselector).getVisibility());
        assertEquals(SalateActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Built without the splash's intent, since the stored language alone decides the texts.
        SalateActivity salate = Robolectric.buildActivity(SalateActivity.class).setup().get();
        assertEquals("Radio", ((TextView) salate.findViewById(R.id.radiobutton_radio)).getText().toString());
        assertFalse(salate.isFinishing());
    }
}
