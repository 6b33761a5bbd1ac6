/*
 * Robolectric test of OverLay built over an activity or over a fragment. Create attaches the
 * inflated layout as a new child of the window's decor view. The overlay stays hidden until shown,
 * and it is clickable only when blockTouch was set.
 */
package challenger.android.framework.views.overlays;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import challenger.android.Salate.R;
import challenger.android.Salate.activities.SalateActivity;
import challenger.android.Salate.fragments.SalateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OverLayTest {

    @Test
    public void overlaysOfAnActivityOrFragmentLieOverTheContentGoneUntilShownAndTakeTouchesWhenBlocking() {
        SalateActivity activity = Robolectric.setupActivity(SalateActivity.class);
        // Runs queued main-thread work so the activity's setup finishes before the children are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        int before = root.getChildCount();

        OverLay overLay = OverLay.Builder.builder().with(activity).setLayoutResource(R.layout.fragment_radio).blockTouch().create();
        // The overlay is expected right after the existing children, at index before.
        View surface = root.getChildAt(before);
        assertEquals(before + 1, root.getChildCount());
        assertTrue(surface.findViewById(R.id.checkbox_play) != null);
        assertEquals(View.GONE, surface.getVisibility());
        // Being clickable is what lets a blocking overlay take touches instead of the content
        // beneath it.
        assertTrue(surface.isClickable());

        overLay.show();
        assertEquals(View.VISIBLE, surface.getVisibility());
        overLay.hide();
        assertEquals(View.GONE, surface.getVisibility());

        // The activity must have added its SalateFragment with the class name as tag.
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag(SalateFragment.class.getName());
        OverLay.Builder.builder().with(home).setLayoutResource(R.layout.fragment_radio).create();
        // Without blockTouch, the second overlay, appended after the first, stays unclickable.
        assertFalse(root.getChildAt(before + 1).isClickable());
    }
}
