/*
 * Robolectric tests of the AndroidHelper static utilities, run against the app's real assets and
 * shadowed system services. Each check calls a helper method directly. It then compares the result
 * with a file read from disk, with shadow state set just before the call, or with the shadow's
 * state afterwards. The asset text check reads its expected file through a relative path, so the
 * tests must run from the module root.
 */
package challenger.android.framework.helpers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AndroidHelperTest {

    /**
     * The application context gives access to the merged assets and to the system services whose
     * shadows the tests drive.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void assetsAreReadAsJoinedTextListedAndDecoded() throws Exception {
        String file = new String(Files.readAllBytes(Paths.get("src/main/assets/about_us/en/aim.html")), StandardCharsets.UTF_8);
        // The helper's text is expected to equal the file without its last character. A missing
        // asset yields null rather than an exception.
        assertEquals(file.substring(0, file.length() - 1), AndroidHelper.loadAssetTextAsString(context, "about_us/en/aim.html"));
        assertNull(AndroidHelper.loadAssetTextAsString(context, "missing.html"));

        String[] names = AndroidHelper.listAssetFiles(context, "about_us/en");
        // The names are sorted because listing order is not asserted, only that the folder holds
        // exactly these three files.
        Arrays.sort(names);
        assertArrayEquals(new String[]{"aim.html", "contact_us.html", "vision.html"}, names);

        // 64 is the sample photo's pixel width; a missing image again gives null.
        assertEquals(64, AndroidHelper.getBitmapFromAsset(context, "photos/1.jpg").getWidth());
        assertNull(AndroidHelper.getBitmapFromAsset(context, "photos/missing.jpg"));
    }

    @Test
    public void bitmapsOfTenMegabytesAndMoreAreCutIntoStripsDownToTheBottom() {
        Bitmap[] small = AndroidHelper.getBitmapArrayFromAsset(context, "photos/1.jpg");
        // An image below the strip threshold comes back whole, as a one-element array.
        assertEquals(1, small.length);
        assertNull(AndroidHelper.getBitmapArrayFromAsset(context, "missing.jpg"));

        // 1800 x 1600 pixels take 11,520,000 bytes: two strips
        Bitmap[] strips = AndroidHelper.getBitmapArrayFromAsset(context, "big.jpg");
        // Each strip is 800 rows tall, so 800 + 800 covers all 1600 rows with nothing left over,
        // and each strip keeps the full 1800-pixel width.
        assertEquals(2, strips.length);
        assertEquals(800, strips[0].getHeight());
        assertEquals(800, strips[1].getHeight());
        assertEquals(1800, strips[1].getWidth());
    }

    @Test
    public void networkGpsAndTheMostAccurateLastLocation() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network means not available; a connected Wi-Fi info then makes it available.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(AndroidHelper.isNetworkAvailable(context));
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(AndroidHelper.isNetworkAvailable(context));

        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, only the network provider enabled and no fix simulated yet, there is no
        // last location to return.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        assertFalse(AndroidHelper.isGPSon(context));
        assertNull(AndroidHelper.getBestLastKnownLocation(context));

        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertTrue(AndroidHelper.isGPSon(context));
        Location gps = new Location(LocationManager.GPS_PROVIDER);
        // Accuracy is a radius in meters, so 12 is the tighter fix, and the helper is expected to
        // return it over the 40-meter GPS fix.
        gps.setAccuracy(40);
        Location network = new Location(LocationManager.NETWORK_PROVIDER);
        network.setAccuracy(12);
        shadowOf(locations).simulateLocation(gps);
        shadowOf(locations).simulateLocation(network);
        assertEquals(12, AndroidHelper.getBestLastKnownLocation(context).getAccuracy(), 0);
    }

    @Test
    public void theKeyboardIsHiddenFromTheFocusedView() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        EditText field = new EditText(activity);
        activity.setContentView(field);
        // The field must be the activity's current focus, because the hide request is expected to
        // act on the focused view.
        shadowOf(activity).setCurrentFocus(field);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(field, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        AndroidHelper.HideKeyboard(activity);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        // Passing null must return quietly; the test fails if it throws.
        AndroidHelper.HideKeyboard(null);
    }
}
