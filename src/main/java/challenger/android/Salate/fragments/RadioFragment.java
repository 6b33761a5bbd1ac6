/*
 * Play box for an internet radio stream handled by the RadioManager library. On show it syncs the
 * box with whether the radio is playing and registers for radio events; checking the box starts
 * the stream and clearing it stops it. If the connection comes up while the box is checked,
 * onRadioConnected starts the stream then. SalateActivity connects the library only below API 23.
 */
package challenger.android.Salate.fragments;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import challenger.android.Salate.R;
import challenger.android.framework.fragments.UIChallengerFragment;

import co.mobiwise.library.RadioListener;
import co.mobiwise.library.RadioManager;

public class RadioFragment extends UIChallengerFragment  implements RadioListener, CompoundButton.OnCheckedChangeListener {

    String RADIO_URL = "http://s4.voscast.com:8600";

    private CheckBox buttonPlay;

    @Override
    protected void onUIReady() {

        buttonPlay = (CheckBox) findView(R.id.checkbox_play);
        // The listener is detached while syncing so that setting the box from isPlaying does not
        // start or stop the radio; a failed query leaves the box as it was.
        buttonPlay.setOnCheckedChangeListener(null);

        try {
            buttonPlay.setChecked(RadioManager.with(getActivity()).isPlaying());
        }catch (Exception e){

        }

        buttonPlay.setOnCheckedChangeListener(this);

        Log.v("xxxx", "getActivity<; " + getActivity());

        RadioManager.with(getActivity()).registerListener(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the library stops calling this destroyed fragment.
        RadioManager.with(getActivity()).unregisterListener(this);
    }

    @Override
    public void onRadioConnected() {

        if (buttonPlay.isChecked())
            RadioManager.with(getActivity()).startRadio(RADIO_URL);

    }

    @Override
    public void onRadioStarted() {

    }

    @Override
    public void onRadioStopped() {

    }

    @Override
    public void onMetaDataReceived(String s, String s2) {

    }

    @Override
    protected int getBoxviewId() {
        return R.layout.fragment_radio;
    }

    /* PRIVATE METHODS */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked)
            RadioManager.with(getActivity()).startRadio(RADIO_URL);
        else
            RadioManager.with(getActivity()).stopRadio();

    }

}
