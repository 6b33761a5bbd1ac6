/*
 * Base for folder and document pages built from one JSON entry passed as a string argument.
 * getInstance picks FolderFragment when the entry has a "prayers" list and DocumentFragment
 * otherwise; subclasses read the entry through json(), which parses it on first use and caches it.
 */
package challenger.android.Salate.fragments;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import challenger.android.Salate.R;
import challenger.android.Salate.activities.SalateActivity;
import challenger.android.framework.fragments.UIChallengerFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class FileManagerFragment extends UIChallengerFragment {

    private JSONObject details = null;

    public static FileManagerFragment getInstance(JSONObject folder) {

        FileManagerFragment fragment;

        Bundle bundle = new Bundle();
        // The entry travels as JSON text under the "yaml" key, which json() parses back.
        bundle.putString("yaml", folder.toString());

        if (folder.has("prayers"))
            fragment = new FolderFragment();
        else
            fragment = new DocumentFragment();

        fragment.setArguments(bundle);

        return fragment;

    }


    protected JSONObject json()
    {

        // On a parse error details stays null, so the next call tries again.
        if (details == null)
        {

            try {
                details = new JSONObject(getArguments().getString("yaml"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return details;

    }

    protected String name() {

        if (details == null) {
            details = json();
        }

        // The title is the name object's value under the lanl string key.
        return details != null ? json().optJSONObject("name").optString(getString(R.string.lanl)) : "";

    }

    @Override
    public void onStart() {
        // Each time the page starts, the activity title shows this entry's name, which also clears
        // the title icon.
        super.onStart();
        ((SalateActivity) getChallengerActivity()).setName(name(), true);
    }

    @Override
    protected void manageToolBar(Toolbar toolbar) {

        super.manageToolBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.fish);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The navigation icon acts as the back button.
                getActivity().onBackPressed();
            }

        });

    }

}
