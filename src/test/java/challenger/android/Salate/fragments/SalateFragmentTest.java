package challenger.android.Salate.fragments;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import challenger.android.Salate.R;
import challenger.android.Salate.activities.SalateActivity;
import challenger.android.framework.helpers.AndroidHelper;
import challenger.android.framework.reservoir.Conf;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Checks each of the six home circles against prayers.json, where a circle's tag is its key in
 * that file. Clicking a circle sets the title to the section's name in the stored language and
 * lists one row per entry of its prayers array. Back returns to the empty home title, so each pass
 * of the loop starts from home.
 */
@RunWith(RobolectricTestRunner.class)
public class SalateFragmentTest {

    @Test
    public void eachCircleOpensItsSectionTitledInTheCurrentLanguage() throws Exception {
        // Arabic is stored first, so the title check reads the ar name instead of the en default.
        Conf.setLanguage(RuntimeEnvironment.getApplication(), "ar");
        SalateActivity activity = Robolectric.buildActivity(SalateActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject prayers = new JSONObject(AndroidHelper.loadAssetTextAsString(activity, "prayers.json"));
        TextView title = activity.findViewById(R.id.textview_title);
        int[] circles = {R.id.textview_prayer, R.id.textview_dailyprayer, R.id.textview_adorejesus,
                R.id.textview_honourmarry, R.id.textview_seasonalprayer, R.id.textview_myprayer};

        for (int id : circles) {
            View circle = activity.findViewById(id);
            // Each circle has a positive width equal to its height, so it is drawn square.
            assertTrue(circle.getLayoutParams().width > 0);
            assertEquals(circle.getLayoutParams().width, circle.getLayoutParams().height);

            circle.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The view's tag holds the section key used in prayers.json.
            JSONObject section = prayers.getJSONObject(circle.getTag().toString());
            assertEquals(section.getJSONObject("name").getString("ar"), title.getText().toString());
            ListView list = activity.findViewById(R.id.listview_folers);
            assertEquals(section.getJSONArray("prayers").length(), list.getAdapter().getCount());

            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("", title.getText().toString());
        }
    }
}
