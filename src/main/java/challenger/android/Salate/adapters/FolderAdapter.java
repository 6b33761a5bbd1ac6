/*
 * List adapter over a JSON array of folder entries, each drawn as a round photo and a label. The
 * photo comes from the assets at the base path plus the entry's directory, and the label from the
 * entry's name object keyed by the lanl string.
 */
package challenger.android.Salate.adapters;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import challenger.android.Salate.R;
import challenger.android.framework.helpers.AndroidHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONArray;
import org.json.JSONObject;

public class FolderAdapter extends BaseAdapter {

    JSONArray array;
    String path, label;
    AssetManager assetManager;
    Context context;

    public FolderAdapter(Context context, JSONArray array, String path, AssetManager assetManager) {
        this.array = array;
        this.path = path;
        this.assetManager = assetManager;
        this.context = context;
        // Read once here; getView uses it as the key into each entry's name object.
        label = context.getString(R.string.lanl);
    }

    @Override
    public int getCount() {
        return array.length();
    }

    @Override
    public JSONObject getItem(int position) {
        return array.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers must go by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Rows are inflated only when none is recycled; the holder stored as the tag saves
        // repeated findViewById lookups on reuse.
        if (convertView == null) {

            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_folder, null);
            ViewHolder holder = new ViewHolder();
            holder.image = (CircleImageView) convertView.findViewById(R.id.iamgeview_image);
            holder.text = (TextView) convertView.findViewById(R.id.textview_name);
            convertView.setTag(holder);

        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        Bitmap bitmap = AndroidHelper.getBitmapFromAsset(context, path + getItem(position).optString("directory") + "/photo.jpg");
        // Math.random()*14 truncates to 0..13, so the fallback file runs from 1.jpg to 14.jpg.
        if (bitmap == null || bitmap.getByteCount() == 0) {
            // Fall back to a random bundled photo
            bitmap = AndroidHelper.getBitmapFromAsset(context, "photos/" + ((int) (Math.random() * 14) + 1) + ".jpg");
        }
        holder.image.setImageBitmap(bitmap);
        // Expects every entry to carry a name object; the bitmap is decoded again on each bind.
        holder.text.setText(getItem(position).optJSONObject("name").optString(label));

        return convertView;

    }

    class ViewHolder {
        public CircleImageView image;
        public TextView text;
    }

}
