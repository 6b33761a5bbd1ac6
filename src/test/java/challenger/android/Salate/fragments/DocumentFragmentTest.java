package challenger.android.Salate.fragments;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import challenger.android.Salate.Media;
import challenger.android.Salate.R;
import challenger.android.Salate.activities.SalateActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens documents through the app's own navigation and inspects the WebView inside R.id.container.
 * The loaded asset path gives the language and zoom level and, for tracks with sections, the
 * section number. Media gives every track 13000 ms, so the times and seek percentages below are
 * worked from that length. Each route idles the main looper so fragment transactions commit before
 * the fragment is looked up by its class-name tag.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentFragmentTest {

    private SalateActivity activity;

    @Before
    public void setUp() {
        Media.install();
    }

    /**
     * Launches the app and opens the given entry of the Prayers section.
     */
    private DocumentFragment open(int position) {
        activity = Robolectric.buildActivity(SalateActivity.class).setup().get();
        activity.findViewById(R.id.textview_prayer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.listview_folers);
        // The row view is passed as null; the item click listener still receives the position.
        list.performItemClick(null, position, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return (DocumentFragment) activity.getSupportFragmentManager().findFragmentByTag(DocumentFragment.class.getName());
    }

    private String page() {
        WebView page = (WebView) ((LinearLayout) activity.findViewById(R.id.container)).getChildAt(0);
        // The asset prefix is stripped, so asserts compare paths such as
        // prayer/glory_be/en/2.html.
        return shadowOf(page).getLastLoadedUrl().replace("file:///android_asset/", "");
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void zoomStepsBetweenOneAndThreeAndIsKeptAcrossScreensAndLaunches() {
        // Entry 1 has no track, so the seekbar row is hidden, and the page starts at zoom 2.
        DocumentFragment document = open(1);
        assertNotNull(((ImageView) document.findView(R.id.imageview_background)).getDrawable());
        assertEquals(View.GONE, document.findView(R.id.linearlayout_seekbar).getVisibility());
        assertEquals("prayer/glory_be/en/2.html", page());
        assertTrue(document.isVisible(activity.findViewById(R.id.imageview_zoomin)));

        // Zoom is clamped to 1..3: from 2, zoom in reaches 3 and stays there, and three zoom outs
        // from 3 go to 2, 1, 1.
        tap(R.id.imageview_zoomin);
        assertEquals("prayer/glory_be/en/3.html", page());
        tap(R.id.imageview_zoomin);
        assertEquals("prayer/glory_be/en/3.html", page());
        tap(R.id.imageview_zoomout);
        tap(R.id.imageview_zoomout);
        tap(R.id.imageview_zoomout);
        assertEquals("prayer/glory_be/en/1.html", page());

        // Leaving the document hides both zoom buttons again.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.imageview_zoomin).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.imageview_zoomout).getVisibility());

        open(1);
        // Zoom 1 survives reopening instead of going back to 2.
        assertEquals("prayer/glory_be/en/1.html", page());
    }

    @Test
    public void theTrackPlaysSeeksAndPausesAndThePageFollowsItsSections() {
        DocumentFragment document = open(0);
        TextView start = (TextView) document.findView(R.id.textview_start);
        SeekBar seekbar = (SeekBar) document.findView(R.id.seekbar_mp3);
        CheckBox play = (CheckBox) document.findView(R.id.checkbox_play);
        assertEquals(View.VISIBLE, document.findView(R.id.linearlayout_seekbar).getVisibility());
        assertEquals("00:00", start.getText().toString());
        assertEquals("00:13", ((TextView) document.findView(R.id.textview_end)).getText().toString());
        // Entry 0 has sections, so the page name pairs the zoom with a section: zoom 2, section 1
        // at the start.
        assertEquals("prayer/our_father/en/2_1.html", page());

        play.performClick();
        assertTrue(document.player.isPlaying());
        // After 5500 ms the start label reads 00:05 in whole seconds, and the seekbar percentage
        // maps back to 5 s of the track: progress 42, for example, gives 42 * 13000 / 100 / 1000 =
        // 5.
        ShadowLooper.idleMainLooper(5500, TimeUnit.MILLISECONDS);
        assertEquals("00:05", start.getText().toString());
        assertEquals(5, seekbar.getProgress() * Media.LENGTH / 100 / 1000);
        assertEquals("prayer/our_father/en/2_2.html", page());

        // Progress 75 seeks to 75% of 13000 ms, which is 9750 ms, and the page moves on to 2_3.
        seekbar.setProgress(75);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(document.player.getCurrentPosition() >= Media.LENGTH * 75 / 100);
        assertEquals("prayer/our_father/en/2_3.html", page());

        play.performClick();
        assertFalse(document.player.isPlaying());
    }

    @Test
    public void aNonNumericSectionKeepsTheMarkersBeforeIt() throws Exception {
        activity = Robolectric.buildActivity(SalateActivity.class).setup().get();
        // Only the 4 before "x" is used as a marker, so by 9500 ms the page has moved one section,
        // to 2_2, instead of two.
        activity.replace(FileManagerFragment.getInstance(new JSONObject("{\"name\": {\"en\": \"Our Father\"}, \"path\": \"prayer/our_father/\", \"sections\": [4, \"x\", 8]}")));
        shadowOf(Looper.getMainLooper()).idle();

        DocumentFragment document = (DocumentFragment) activity.getSupportFragmentManager().findFragmentByTag(DocumentFragment.class.getName());
        ((CheckBox) document.findView(R.id.checkbox_play)).performClick();
        ShadowLooper.idleMainLooper(9500, TimeUnit.MILLISECONDS);
        assertEquals("prayer/our_father/en/2_2.html", page());
    }

    @Test
    public void aTrackWithoutSectionsKeepsThePlainPage() {
        activity = Robolectric.buildActivity(SalateActivity.class).setup().get();
        tap(R.id.textview_honourmarry);
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) activity.findViewById(R.id.listview_folers)).performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // A track with no sections still shows the seekbar row but keeps the page name without a
        // section.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearlayout_seekbar).getVisibility());
        assertEquals("mary/hail_mary/en/2.html", page());
    }
}
