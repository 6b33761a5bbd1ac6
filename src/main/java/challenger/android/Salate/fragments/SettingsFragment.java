/*
 * Lets the user switch between English and Arabic through a radio group. The choice sets the
 * default locale and resource configuration and is saved through Conf. The host activity is then
 * relaunched with its own intent so its screens are rebuilt under the new locale.
 */
package challenger.android.Salate.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.widget.Toolbar;
import android.widget.RadioGroup;

import challenger.android.Salate.R;
import challenger.android.framework.fragments.UIChallengerFragment;
import challenger.android.framework.reservoir.Conf;

import java.util.Locale;

public class SettingsFragment extends UIChallengerFragment implements RadioGroup.OnCheckedChangeListener {

    public static SettingsFragment getInstance() {
        return new SettingsFragment();
    }

    RadioGroup group;

    @Override
    public void onUIReady() {
        group = (RadioGroup) findView(R.id.radiogroup_language);
        // The stored language is selected before the listener is attached, so this first click
        // does not trigger a restart. Any stored value other than "en" selects Arabic.
        findView(Conf.getLanguage(getActivity()).equals("en") ? R.id.radiobutton_english : R.id.radiobutton_arabic).performClick();
        group.setOnCheckedChangeListener(this);

    }


    @Override
    public int getBoxviewId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radiobutton_arabic)
            setLanguage("ar");
        else
            setLanguage("en");
        // Relaunching the same intent and finishing the current activity rebuilds the UI with
        // strings for the new locale.
        Intent intent = getActivity().getIntent();
        startActivity(intent);
        getActivity().finish();

    }


    public void setLanguage(String lan) {
        Locale locale = new Locale(lan);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Passing null display metrics leaves the current metrics in place.
        getActivity().getResources().updateConfiguration(config, null);
        Conf.setLanguage(getActivity(), lan);
    }


    @Override
    protected void manageToolBar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.fish);
    }


}
