/*
 * Lists an entry's "prayers" array and opens the tapped child as a new page, so folders nest until
 * an entry without "prayers" becomes a document.
 */
package challenger.android.Salate.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import challenger.android.Salate.R;
import challenger.android.Salate.adapters.FolderAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class FolderFragment extends FileManagerFragment {

    ListView list;

    @Override
    protected int getBoxviewId() {
        return R.layout.fragment_folder;
    }

    @Override
    protected void onUIReady() {

        list = findListView(R.id.listview_folers);
        FolderAdapter adapter = new FolderAdapter(getActivity(), json().optJSONArray("prayers"), json().optString("path"), getActivity().getAssets());
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The child's path is the parent path plus its directory and a slash, "a/" with
                // "b" giving "a/b/"; it is written into the cached entry before getInstance
                // serializes it.
                JSONObject jsonObject = json().optJSONArray("prayers").optJSONObject(position);
                try {
                    jsonObject.put("path", json().optString("path") + jsonObject.optString("directory") + "/");
                    getChallengerActivity().replace(FileManagerFragment.getInstance(jsonObject));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

}
