/*
 * Shows one document entry: a background photo, an optional MP3 track with a seek bar and play
 * box, and an HTML page chosen by zoom level and, for tracks with sections, by the section now
 * playing. onUIReady loads the views, prepares the player and registers with SalateActivity as its
 * zoom listener before the first refreshPage. While playing, run repeats every 500 ms to update
 * the seek bar and call refreshPage, which swaps the web view only when the computed asset path
 * changes. Zoom clicks in the activity reach refreshPage through onZoomChange.
 */
package challenger.android.Salate.fragments;

import android.app.ActionBar;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import challenger.android.Salate.Interfaces.ZoomChangeListener;
import challenger.android.Salate.R;
import challenger.android.Salate.activities.SalateActivity;
import challenger.android.framework.helpers.AndroidHelper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class DocumentFragment extends FileManagerFragment implements ZoomChangeListener, Runnable, CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    SeekBar seekbar;
    TextView start, end;
    MediaPlayer player;
    View seekContainer;
    /**
     * Section start times in seconds, filled once from the "sections" array; getLocation compares
     * them with the playback position.
     */
    ArrayList<Integer> sections;

    /**
     * Path of the page last loaded; refreshPage rebuilds the web view only when the new path
     * differs.
     */
    private String lastPath = null;
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    private void setTime(TextView t, int time) {
        // Milliseconds to mm:ss, for example 125000 gives 02:05.
        t.setText(String.format("%02d:%02d", time / (60 * 1000), (time / 1000) % 60));
    }

    private int zoom() {
        // The same preference SalateActivity's zoom buttons write, default 2, range 1 to 3.
        return getActivity().getPreferences(Context.MODE_PRIVATE).getInt("zoom", 2);
    }

    private String folder() {
        return json().optString("path") + getString(R.string.lanl) + "/";
    }

    private boolean mp3() {
        // A section list alone also counts as having a track.
        return json() != null && (json().optBoolean("has_track") || json().has("sections"));
    }

    private void loadViews() {
        seekbar = (SeekBar) findView(R.id.seekbar_mp3);
        start = (TextView) findView(R.id.textview_start);
        end = (TextView) findView(R.id.textview_end);
        seekContainer = findView(R.id.linearlayout_seekbar);
        container = (LinearLayout) findView(R.id.container);
    }

    private void refreshPage() {

        // Builds <path><lanl>/<zoom>.html, or <zoom>_<section>.html when sections exist; zoom 2 in
        // section 3 gives .../2_3.html.
        String path = folder();

        if (mp3() && json().has("sections")) {

            if (sections == null) {
                loadSections();
            }

            // Without a prepared player no section can be found, so no page is loaded.
            if (player == null) {
                return;
            }

            path += zoom() + "_" + getLocation();

        } else {

            path += zoom();

        }

        path += ".html";

        // run calls this every 500 ms, so the check keeps an unchanged page from being recreated
        // and reloaded.
        if (!path.equals(lastPath)) {

            lastPath = path;
            container.removeAllViews();

            final WebView webView = new WebView(getActivity());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.setInitialScale(1);
            webView.setBackgroundColor(Color.WHITE);
            webView.setLayoutParams(new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webView.loadUrl("file:///android_asset/" + path);
            container.addView(webView);

            // A load error hides the web view instead of showing the error page.
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    webView.setVisibility(View.INVISIBLE);
                }

            });

        }

    }

    public static boolean assetExists(Context context, String path) {

        // True only when the asset opens; the stream is closed at once, and both failure kinds are
        // logged and give false.
        boolean bAssetOk = false;
        try {

            InputStream stream = context.getAssets().open(path);
            stream.close();
            bAssetOk = true;

        } catch (FileNotFoundException e) {

            Log.w("IOUtilities", "assetExists failed: " + e.toString());

        } catch (IOException e) {

            Log.w("IOUtilities", "assetExists failed: " + e.toString());

        }

        return bAssetOk;

    }

    private String getLocation() {

        if (sections == null || player == null)
            return "";

        int i = 0,
                currentMoment = player.getCurrentPosition() / 1000;

        // Positions are in milliseconds and markers in seconds, hence the division above; the scan
        // finds the last marker strictly before now, so markers [10, 30] at 40 s stop at index 1
        // and return 3, and at 20 s stop at index 0 and return 2.
        for (i = sections.size() - 1; i >= 0; i--) {
            if (sections.get(i) < currentMoment) {
                break;
            }
        }

        // Section numbers are 1-based; before the first marker this yields 1
        return (i + 2) + "";

    }

    private void loadSections() {

        JSONArray array = json().optJSONArray("sections");

        // The list is created before parsing, so refreshPage does not parse again even when the
        // array is missing or a value fails.
        sections = new ArrayList<Integer>();
        if (array != null) {
            try {
                // A bad value ends the loop, keeping the markers parsed before it.
                for (int i = 0; i < array.length(); i++)
                    sections.add(Integer.parseInt(array.get(i).toString()));

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onUIReady() {

        loadViews();

        Bitmap bitmap = AndroidHelper.getBitmapFromAsset(getActivity(), json().optString("path") + "photo.jpg");
        if (bitmap == null || bitmap.getByteCount() == 0)
            bitmap = AndroidHelper.getBitmapFromAsset(getActivity(), "photos/" + ((int) (Math.random() * 14) + 1) + ".jpg");

        findImageView(R.id.imageview_background).setImageBitmap(bitmap);

        setUpMP3();
        seekContainer.setVisibility(mp3() ? View.VISIBLE : View.GONE);

        ((SalateActivity) getChallengerActivity()).setZoomChangeListener(this);
        ((CheckBox) findView(R.id.checkbox_play)).setOnCheckedChangeListener(this);

        refreshPage();

    }

    private void setUpMP3() {

        if (mp3()) {
            try {

                // The descriptor's offset and length select the track inside the packaged assets;
                // prepare blocks until the player is ready.
                AssetFileDescriptor afd = getActivity().getAssets().openFd(json().optString("path") + "track.mp3");
                player = new MediaPlayer();
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                player.prepare();
                seekbar.setOnSeekBarChangeListener(this);
                setTime(end, player.getDuration());
                setTime(start, 0);

            } catch (IOException e) {

                // An unreadable track hides the seek bar.
                seekContainer.setVisibility(View.GONE);

            }

        }

    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Stops the 500 ms loop before the player it reads is released.
        if (durationHandler != null) {
            durationHandler.removeCallbacks(this);
        }

        // Releasing frees the player's media resources; clearing the activity's listener
        // afterwards hides its zoom buttons.
        if (player != null) {
            player.stop();
            player.release();
        }

        ((SalateActivity) getChallengerActivity()).setZoomChangeListener(null);
        System.gc();

    }

    @Override
    protected int getBoxviewId() {
        return R.layout.fragment_document;
    }

    @Override
    public void onZoomChange() {
        refreshPage();
    }

    LinearLayout container;

    private Handler durationHandler = new Handler();

    @Override
    public void run() {

        if (player == null)
            return;

        refreshPage();

        // Skipped while the user drags, so the thumb does not jump back under the finger.
        if (!tracking) {
            int currentPosition = player.getCurrentPosition();
            seekbar.setOnSeekBarChangeListener(null);
            // Progress is a percentage: 45000 ms of 180000 gives 25. The listener is detached
            // meanwhile because onProgressChanged seeks on every change, including this one.
            seekbar.setProgress(currentPosition * 100 / player.getDuration());
            seekbar.setOnSeekBarChangeListener(this);
            setTime(start, currentPosition);
        }

        // The loop ends by itself once playback pauses or completes.
        if (player.isPlaying()) {
            durationHandler.postDelayed(this, 500);
        }

    }

    // Events

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            player.start();
            durationHandler.post(this);
        } else {
            player.pause();
            durationHandler.removeCallbacks(this);
        }

    }

    boolean tracking = false;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Maps the percentage back to milliseconds: 25 of 180000 seeks to 45000.
        player.seekTo(player.getDuration() * progress / 100);
        setTime(start, player.getCurrentPosition());

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // While set, run leaves the seek bar and start time alone.
        tracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        tracking = false;
    }

}
