package challenger.android.framework.activities;

import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import challenger.android.Salate.R;
import challenger.android.Salate.activities.SalateActivity;
import challenger.android.Salate.fragments.AboutUsFragment;
import challenger.android.Salate.fragments.SalateFragment;
import challenger.android.Salate.fragments.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Exercises SalateActivity's add, replace and remove and the fragments' view helpers. replace puts
 * a fragment on the back stack, add with false adds without an entry, remove accepts null, and
 * popping the stack restores the home SalateFragment. Fragments are found by their class name as
 * tag, and idling the main looper commits pending transactions.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {

    private static void idle() {
        // Commits pending transactions, which run on the main looper and not at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fragmentsAreAddedReplacedWithBackStackAndRemoved() {
        SalateActivity activity = Robolectric.buildActivity(SalateActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        idle();
        SalateFragment home = (SalateFragment) fragments.findFragmentByTag(SalateFragment.class.getName());
        // The home fragment is added without a back stack entry.
        assertEquals(0, fragments.getBackStackEntryCount());

        SettingsFragment settings = SettingsFragment.getInstance();
        activity.replace(settings);
        idle();
        assertFalse(home.isAdded());
        assertTrue(settings.isAdded());
        assertEquals(1, fragments.getBackStackEntryCount());

        AboutUsFragment about = new AboutUsFragment();
        // With false the add stays off the back stack, so the count is still 1.
        activity.add(about, false);
        idle();
        assertTrue(about.isAdded());
        assertEquals(1, fragments.getBackStackEntryCount());
        activity.remove(about);
        // remove(null) is accepted and changes nothing.
        activity.remove(null);
        idle();
        assertFalse(about.isAdded());

        // popBackStackImmediate needs no idling and undoes the replace.
        fragments.popBackStackImmediate();
        assertTrue(home.isAdded());
        assertFalse(settings.isAdded());
    }

    @Test
    public void findersAndVisibilityHelpersWorkOnTheFragmentsView() {
        SalateActivity activity = Robolectric.buildActivity(SalateActivity.class).setup().get();
        idle();
        SalateFragment home = (SalateFragment) activity.getSupportFragmentManager().findFragmentByTag(SalateFragment.class.getName());
        TextView prayer = home.findTextView(R.id.textview_prayer);
        assertTrue(home.findLinearLayout(R.id.linearlayout_maincontainer) instanceof LinearLayout);
        // findView returns null for an id that is not in this fragment's view.
        assertNull(home.findView(R.id.webview));

        home.gone(R.id.textview_prayer);
        assertEquals(View.GONE, prayer.getVisibility());
        assertTrue(home.isHidden(R.id.textview_prayer));
        home.visible(prayer);
        assertTrue(home.isVisible(R.id.textview_prayer));
        // Ids that are not found, like webview here, are skipped by the visibility helpers.
        home.invisible(R.id.textview_prayer, R.id.webview);
        assertEquals(View.INVISIBLE, prayer.getVisibility());
        // A null view counts as neither visible nor hidden, and a missing id is not hidden.
        assertFalse(home.isVisible((View) null));
        assertFalse(home.isHidden((View) null));
        assertFalse(home.isHidden(R.id.webview));

        final List<View> clicked = new ArrayList<View>();
        // listen attaches the same listener to each id it finds; the missing webview id is
        // skipped, so one click adds one entry.
        home.listen(clicked::add, R.id.textview_prayer, R.id.webview);
        prayer.performClick();
        assertEquals(1, clicked.size());
    }
}
