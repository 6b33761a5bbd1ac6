package challenger.android.Salate.activities;

import android.widget.TextView;
import android.widget.ViewFlipper;

import challenger.android.Salate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Checks SalateActivity's footer tabs against its ViewFlipper. Home is child 0, with an empty
 * title and a right-hand drawable on the title; each tab i shows child i + 1 with its title and no
 * drawable. Back from a tab returns home without finishing, and back from home finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class SalateActivityTest {

    @Test
    public void footerTabsSwitchPageAndTitleAndBackReturnsHomeThenLeaves() {
        SalateActivity activity = Robolectric.buildActivity(SalateActivity.class).setup().get();
        ViewFlipper flipper = activity.findViewById(R.id.viewflipper_salate);
        TextView title = activity.findViewById(R.id.textview_title);

        assertEquals(0, flipper.getDisplayedChild());
        assertEquals("", title.getText().toString());
        // Index 2 of getCompoundDrawables is the right-hand drawable.
        assertNotNull(title.getCompoundDrawables()[2]);

        int[] tabs = {R.id.radiobutton_radio, R.id.radiobutton_aboutus, R.id.radiobutton_settings};
        String[] titles = {"Radio", "About us", "Settings"};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // The tabs are listed in flipper order, so radio is child 1, about us child 2 and
            // settings child 3.
            assertEquals(i + 1, flipper.getDisplayedChild());
            assertEquals(titles[i], title.getText().toString());
            assertNull(title.getCompoundDrawables()[2]);
        }

        activity.onBackPressed();
        assertEquals(0, flipper.getDisplayedChild());
        assertEquals("", title.getText().toString());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
