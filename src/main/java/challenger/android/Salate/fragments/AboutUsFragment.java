/*
 * Page with three tabs that load HTML from the assets into one web view, picking the folder by the
 * lanl string. Checking the aim tab in onUIReady fires onCheckedChanged, so the aim page shows
 * first.
 */
package challenger.android.Salate.fragments;

import android.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.RadioGroup;

import challenger.android.Salate.R;
import challenger.android.framework.fragments.UIChallengerFragment;

public class AboutUsFragment extends UIChallengerFragment implements RadioGroup.OnCheckedChangeListener {

    WebView doc;
    RadioGroup group;

    private static Fragment instance;

    @Override
    public void onUIReady() {
        doc = (WebView) findView(R.id.webview);
        group = (RadioGroup) findView(R.id.radiogroup_aboutus);
        group.setOnCheckedChangeListener(this);
        group.check(R.id.radiobutton_aim);
    }

    @Override
    public int getBoxviewId() {
        return R.layout.fragment_aboutus;
    }

    public void showDoc(String file) {
        try {
            // The tag records which asset file is currently shown.
            doc.setTag(file);
            doc.loadUrl("file:///android_asset/" + file);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Each tab loads about_us/<lanl>/<page>.html, for example aim.html for the aim tab.
        switch (checkedId) {

            case R.id.radiobutton_vision:
                showDoc("about_us/" + getString(R.string.lanl) + "/vision.html");
                break;

            case R.id.radiobutton_aim:
                showDoc("about_us/" + getString(R.string.lanl) + "/aim.html");
                break;

            case R.id.radiobutton_contactus:
                showDoc("about_us/" + getString(R.string.lanl) + "/contact_us.html");
                break;
        }

    }

    @Override
    protected void manageToolBar(Toolbar toolbar) {
        // Only the navigation icon is set here; no click handler is attached.
        toolbar.setNavigationIcon(R.drawable.fish);
    }

}
