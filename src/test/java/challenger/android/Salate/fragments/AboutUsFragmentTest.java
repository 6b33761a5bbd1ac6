package challenger.android.Salate.fragments;

import android.webkit.WebView;

import challenger.android.Salate.R;
import challenger.android.Salate.activities.SalateActivity;
import challenger.android.framework.reservoir.Conf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Checks which asset page the About us WebView loads. Pages sit under about_us/<language>/: aim is
 * shown first, and the vision and contact us tabs switch to their own pages. shown reads the last
 * URL from the WebView's shadow.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutUsFragmentTest {

    private static String shown(SalateActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void aimThenVisionAndContactUsLoadFromTheLanguagesFolder() {
        SalateActivity activity = Robolectric.buildActivity(SalateActivity.class).setup().get();
        activity.findViewById(R.id.radiobutton_aboutus).performClick();
        assertEquals("file:///android_asset/about_us/en/aim.html", shown(activity));
        activity.findViewById(R.id.radiobutton_vision).performClick();
        assertEquals("file:///android_asset/about_us/en/vision.html", shown(activity));
        activity.findViewById(R.id.radiobutton_contactus).performClick();
        assertEquals("file:///android_asset/about_us/en/contact_us.html", shown(activity));

        // A language change only affects activities built afterwards, so a new SalateActivity is
        // built; it loads aim from the ar folder without a tab click.
        Conf.setLanguage(RuntimeEnvironment.getApplication(), "ar");
        activity = Robolectric.buildActivity(SalateActivity.class).setup().get();
        assertEquals("file:///android_asset/about_us/ar/aim.html", shown(activity));
    }
}
