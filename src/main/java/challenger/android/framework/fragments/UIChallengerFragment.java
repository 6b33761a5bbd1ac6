/*
 * Adds helpers to ChallengerFragment for finding views by id, wiring one click listener to many
 * views, and setting or testing visibility. Each id-based helper looks the view up through
 * getView(), which is null before onCreateView and after the view is destroyed. They are therefore
 * usable from onUIReady onward, while the view exists. Missing ids and null views are skipped
 * silently by the listener and visibility helpers. The typed find methods instead return null for
 * an id that is not in the layout.
 */
package challenger.android.framework.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class UIChallengerFragment extends ChallengerFragment {


    /**
     * Interface automation
     */
    public final View findView(int id) {
        // Returns null when the id is not in this fragment's layout.
        return getView().findViewById(id);
    }

    public final TextView findTextView(int id) {
        // The cast throws ClassCastException when the view has another type; a missing id yields
        // null.
        return (TextView) getView().findViewById(id);
    }

    public final EditText findEditText(int id) {
        return (EditText) getView().findViewById(id);
    }

    public final ImageView findImageView(int id) {
        return (ImageView) getView().findViewById(id);
    }

    public final LinearLayout findLinearLayout(int id) {
        return (LinearLayout) getView().findViewById(id);
    }

    public final RelativeLayout findRelativeLayout(int id) {
        return (RelativeLayout) getView().findViewById(id);
    }

    public final ListView findListView(int id) {
        return (ListView) getView().findViewById(id);
    }

    public final TableLayout findTableLayout(int id) {
        return (TableLayout) getView().findViewById(id);
    }

    public final TableRow findTableRow(int id) {
        return (TableRow) getView().findViewById(id);
    }

    public final ScrollView findScrollView(int id) {
        return (ScrollView) getView().findViewById(id);
    }


    /**
     * Ids not found in the layout are skipped, so passing an id from another layout does nothing.
     */
    public final void listen(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            View view = getView().findViewById(id);
            if (view != null)
                view.setOnClickListener(listener);
        }
    }
    /**
     * Same as the id form, for views already held in fields.
     */
    public final void listen(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null)
                view.setOnClickListener(listener);
        }
    }

    /**
     * INVISIBLE below keeps the view's layout space, while GONE frees it.
     */
    public final void visible(View... views) {
        for (View view : views) {
            if (view != null)
                view.setVisibility(View.VISIBLE);
        }
    }

    public final void invisible(View... views) {
        for (View view : views) {
            if (view != null)
                view.setVisibility(View.INVISIBLE);
        }
    }

    public final void gone(View... views) {
        for (View view : views) {
            if (view != null)
                view.setVisibility(View.GONE);
        }
    }


    /**
     * These id forms look each view up first and do nothing for ids that are not found.
     */
    public final void visible(int... ids) {
        for (int id : ids) {
            View view = getView().findViewById(id);
            if (view != null)
                view.setVisibility(View.VISIBLE);
        }
    }

    public final void invisible(int... ids) {
        for (int id : ids) {
            View view = getView().findViewById(id);
            if (view != null)
                view.setVisibility(View.INVISIBLE);
        }
    }

    public final void gone(int... ids) {
        for (int id : ids) {
            View view = getView().findViewById(id);
            if (view != null)
                view.setVisibility(View.GONE);
        }
    }

    /**
     * Only the view's own flag is checked, not its parents'. For a null view both isVisible and
     * isHidden return false, so they are not strict opposites.
     */
    public final boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public final boolean isHidden(View view) {
        return view != null && view.getVisibility() != View.VISIBLE;
    }


    /**
     * As with the view form, a missing id makes both isVisible and isHidden return false.
     */
    public final boolean isVisible(int id) {
        View view = getView().findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public final boolean isHidden(int id) {
        View view = getView().findViewById(id);
        return view != null && view.getVisibility() != View.VISIBLE;
    }
}
