/*
 * Shows six prayer tiles drawn as equal circles sized from the main container, and opens a folder
 * screen for the tile that is tapped. The circle radius is computed once the container has been
 * laid out and kept in a field, so later view recreations reuse it. Each tile's tag is a key into
 * a JSON object parsed from the prayers.json asset. The matching entry gets a "path" built from
 * its "directory" before being handed to FolderFragment.
 */
package challenger.android.Salate.fragments;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewTreeObserver;

import challenger.android.Salate.R;
import challenger.android.Salate.activities.SalateActivity;
import challenger.android.framework.fragments.UIChallengerFragment;
import challenger.android.framework.helpers.AndroidHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SalateFragment extends UIChallengerFragment implements View.OnClickListener {

    View container;
    View[] mainViews;
    JSONObject prayers;
    /**
     * Zero means the size has not been measured yet.
     */
    int radius = 0;

    public static SalateFragment getInstance() {
        return new SalateFragment();
    }

    @Override
    protected void onUIReady() {
        //Views
        mainViews = new View[6];
        mainViews[0] = findView(R.id.textview_prayer);
        mainViews[1] = findView(R.id.textview_dailyprayer);
        mainViews[2] = findView(R.id.textview_adorejesus);
        mainViews[3] = findView(R.id.textview_honourmarry);
        mainViews[4] = findView(R.id.textview_seasonalprayer);
        mainViews[5] = findView(R.id.textview_myprayer);
        container = findView(R.id.linearlayout_maincontainer);

        //Listeners
        for (View v : mainViews) {
            // Null tiles are skipped here, so a layout lacking one of these ids still gets
            // listeners on the rest.
            if (v != null)
                v.setOnClickListener(this);
        }

        // The container has no size until layout has run, so the first computation waits for the
        // global layout pass; a radius kept from an earlier view is reused directly.
        if (radius == 0)
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onGlobalLayout() {
                    // Removed straight away so the size is computed only once; this removal call
                    // needs API 16, hence the TargetApi annotation.
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    //We are doing a square and we want to limit comparaison to the only contraint, the min
                    radius = Math.min(container.getWidth() / 4, container.getHeight() / 6) - 20;
                    // Example: a 800 by 1200 container gives min(200, 200) - 20 = 180, so each
                    // tile becomes 360 by 360.
                    refreshCircles();
                }
            });
        else
            refreshCircles();


        prayers = convertToJson(AndroidHelper.loadAssetTextAsString(getActivity(), "prayers.json"));
    }

    private void refreshCircles() {
        for (View v : mainViews) {
            // Width and height both become the diameter, which keeps each tile square.
            v.getLayoutParams().width = radius * 2;
            v.getLayoutParams().height = radius * 2;
            v.invalidate();
        }
    }


    /**
     * Catches any Exception, not only JSONException.
     */
    private static JSONObject convertToJson(String text) {
        // Parse errors are swallowed, so prayers stays null when the asset is not valid JSON.
        JSONObject json = null;
        try {
            json = new JSONObject(text);
        } catch (Exception e) {
        }
        return json;
    }


    @Override
    protected int getBoxviewId() {
        return R.layout.fragment_salate;
    }

    @Override
    protected void manageToolBar(Toolbar toolBar) {
        toolBar.setNavigationIcon(null);
    }

    @Override
    public void onClick(View v) {
        // The tile's tag, set in the layout, must match a key in prayers.
        select(v.getTag().toString());
    }

    /**
     * Each time the fragment starts, calls setName(null, false) on the host; the cast requires the
     * host to be a SalateActivity.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((SalateActivity) getChallengerActivity()).setName(null, false);
    }

    private void select(String name) {
        // optJSONObject returns null when the key is absent.
        JSONObject object = prayers.optJSONObject(name);
        try {
            // Writes into the object held by prayers, so the entry keeps the key for later taps.
            // Example: directory "daily" gives path "daily/"; a missing directory gives "/".
            object.put("path", object.optString("directory") + "/");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The one-argument replace puts this screen on the back stack.
        getChallengerActivity().replace(FolderFragment.getInstance(object));
    }
}
