package challenger.android.Salate.fragments;

import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import challenger.android.Salate.R;
import challenger.android.Salate.activities.SalateActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walks the Daily prayers tree. Each folder row shows a name and a circle picture, and clicking a
 * row opens the next level or a DocumentFragment and sets the title to the row's name. The
 * toolbar's navigation button steps back one level at a time until the home title is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderFragmentTest {

    private SalateActivity activity;

    private String title() {
        return ((TextView) activity.findViewById(R.id.textview_title)).getText().toString();
    }

    private View row(int position) {
        ListView list = activity.findViewById(R.id.listview_folers);
        // The row is inflated straight from the adapter so its name and picture can be checked,
        // then passed to the click as the clicked view.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    /**
     * Toolbar's navigation icon is an ImageButton child, so clicking each ImageButton presses it
     * without needing an id.
     */
    private void fish() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton)
                toolbar.getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void foldersListNamesWithPicturesOpenTheNextLevelAndTheFishGoesBack() {
        activity = Robolectric.buildActivity(SalateActivity.class).setup().get();
        activity.findViewById(R.id.textview_dailyprayer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Daily prayers", title());

        View week = row(2);
        assertEquals("Days of the week", ((TextView) week.findViewById(R.id.textview_name)).getText().toString());
        assertNotNull(((CircleImageView) week.findViewById(R.id.iamgeview_image)).getDrawable());
        assertEquals("Days of the week", title());

        View sunday = row(0);
        assertEquals("Sunday", ((TextView) sunday.findViewById(R.id.textview_name)).getText().toString());
        assertEquals("Sunday", title());
        // A leaf row opens a document instead of another list.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(DocumentFragment.class.getName()));

        fish();
        assertEquals("Days of the week", title());
        fish();
        assertEquals("Daily prayers", title());
        fish();
        // The third press reaches home, whose title is empty.
        assertEquals("", title());
    }
}
