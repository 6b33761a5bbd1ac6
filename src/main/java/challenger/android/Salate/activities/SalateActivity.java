/*
 * Main screen that switches four pages in a view flipper from a footer radio group, and shows its
 * zoom buttons while a zoom listener is registered and hides them when it is cleared. On creation
 * it applies the stored language to the resources and, below API 23, connects the radio library,
 * which onDestroy stops and disconnects. Zoom clicks step a level kept in the activity's private
 * preferences between 1 and 3, then call the listener, which reads the same preference back.
 */
package challenger.android.Salate.activities;

import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import challenger.android.Salate.Interfaces.ZoomChangeListener;
import challenger.android.Salate.R;
import challenger.android.Salate.fragments.SalateFragment;
import challenger.android.framework.activities.ChallengerActivity;
import challenger.android.framework.reservoir.Conf;

import co.mobiwise.library.RadioManager;

import java.util.Locale;

public class SalateActivity extends ChallengerActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    SalateFragment salateFragment;
    ViewFlipper vflipper;
    TextView title;
    RadioButton home;
    View zoomin, zoomout;
    int zoom = 2;
    /**
     * Chooses the layout and whether the radio library is used; the same flag guards connect in
     * onCreate and stop and disconnect in onDestroy.
     */
    boolean isVersion23 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The locale is set before super.onCreate so resources loaded afterwards resolve in the
        // stored language.
        Locale locale = new Locale(Conf.getLanguage(this));
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, null);

        super.onCreate(savedInstanceState);

        if (!isVersion23) {
            RadioManager.with(this).setLogging(true);
            RadioManager.with(this).enableNotification(false);
            RadioManager.with(this).connect();
        }

    }

    @Override
    public void onUIReady() {

        ((RadioGroup) findViewById(R.id.radiogroup_footer)).setOnCheckedChangeListener(this);
        vflipper = (ViewFlipper) findViewById(R.id.viewflipper_salate);
        title = ((TextView) findViewById(R.id.textview_title));
        home = ((RadioButton) findViewById(R.id.radiobutton_home));
        zoomout = findViewById(R.id.imageview_zoomout);
        zoomin = findViewById(R.id.imageview_zoomin);
        zoomin.setOnClickListener(this);
        zoomout.setOnClickListener(this);
        // The first fragment is added here rather than through getFirstFragment, and home is
        // checked only after the group listener is set, so a change to home reaches
        // onCheckedChanged and selects the matching page.
        add(SalateFragment.getInstance(), false);
        home.setChecked(true);

    }

    @Override
    public int getContainerId() {
        return R.id.framelayout_container;
    }

    @Override
    public Fragment getFirstFragment() {
        return null;
    }

    @Override
    public int getContentView() {
        return isVersion23 ? R.layout.activity_salate_v23 : R.layout.activity_salate;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Each footer button maps to a flipper child by index, 0 to 3, so the layout's child order
        // must match; home passes a null name, which setName turns into an icon title.
        switch (checkedId) {

            case R.id.radiobutton_home:
                vflipper.setDisplayedChild(0);
                setName(null, false);
                break;

            case R.id.radiobutton_radio:
                vflipper.setDisplayedChild(1);
                setName(getResources().getString(R.string.radio), false);
                break;

            case R.id.radiobutton_aboutus:
                vflipper.setDisplayedChild(2);
                setName(getResources().getString(R.string.about_us), false);
                break;

            case R.id.radiobutton_settings:
                vflipper.setDisplayedChild(3);
                setName(getResources().getString(R.string.settings), false);
                break;
        }

    }

    @Override
    public void onBackPressed() {

        if (home.isChecked())
            super.onBackPressed();

        home.performClick();

    }

    public void setName(String name, boolean back) {
        // A null name shows an empty title with the salati drawable at its right; any other name
        // shows the text and clears the drawable.
        title.setText(name != null ? name : "");
        title.setCompoundDrawablesWithIntrinsicBounds(0, 0, name == null ? R.drawable.salati : 0, 0);
    }

    ZoomChangeListener listener;

    @Override
    public void onDestroy() {

        if (!isVersion23) {
            RadioManager.with(this).stopRadio();
            RadioManager.with(this).disconnect();
        }

        stopService(new Intent(this, ServiceConnection.class));
        super.onDestroy();

    }

    public void setZoomChangeListener(ZoomChangeListener l) {
        listener = l;
        // Both zoom buttons are visible only while a listener is set, so pages that never register
        // one leave them hidden.
        zoomout.setVisibility(l != null ? View.VISIBLE : View.GONE);
        zoomin.setVisibility(l == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {

        // The level lives in this activity's private preferences under "zoom", default 2, where
        // listeners read it back.
        SharedPreferences sp = getPreferences(MODE_PRIVATE);
        int zoom = sp.getInt("zoom", 2);

        switch (v.getId()) {

            // Clamped to 1..3: from 1, zoom out stays at 1; from 3, zoom in stays at 3.
            case R.id.imageview_zoomout:
                zoom--;
                zoom = Math.max(zoom, 1);
                break;

            case R.id.imageview_zoomin:
                zoom++;
                zoom = Math.min(zoom, 3);
                break;

        }

        // commit writes synchronously, so the listener called next already reads the new value.
        sp.edit().putInt("zoom", zoom).commit();

        if (listener != null) {
            listener.onZoomChange();
        }

    }
}
