/*
 * Small working replacement for the radio library's RadioManager, which no registry here serves:
 * written from the app's callers (SalateActivity, RadioFragment), not from the library. It plays
 * the stream with android.media.MediaPlayer in the process instead of a bound service, shows no
 * notification and reads no stream metadata.
 */
package co.mobiwise.library;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RadioManager {

    private static final String TAG = "RadioManager";

    private static RadioManager instance;

    private final List<RadioListener> listeners = new ArrayList<RadioListener>();
    private MediaPlayer player;
    private boolean logging;

    public static RadioManager with(Context context) {
        if (instance == null)
            instance = new RadioManager();
        return instance;
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    /**
     * This replacement shows no notification either way.
     */
    public void enableNotification(boolean notification) {
    }

    public void registerListener(RadioListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(RadioListener listener) {
        listeners.remove(listener);
    }

    public void connect() {
        log("connected");
        for (RadioListener listener : new ArrayList<RadioListener>(listeners))
            listener.onRadioConnected();
    }

    public void disconnect() {
        log("disconnected");
    }

    /**
     * Prepares the stream asynchronously and starts it once prepared.
     */
    public void startRadio(String url) {
        stopPlayer();
        player = new MediaPlayer();
        try {
            player.setDataSource(url);
        } catch (IOException e) {
            log("cannot open " + url);
            player.release();
            player = null;
            return;
        }
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                log("started");
                for (RadioListener listener : new ArrayList<RadioListener>(listeners))
                    listener.onRadioStarted();
            }
        });
        player.prepareAsync();
    }

    public void stopRadio() {
        if (stopPlayer()) {
            log("stopped");
            for (RadioListener listener : new ArrayList<RadioListener>(listeners))
                listener.onRadioStopped();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    private boolean stopPlayer() {
        if (player == null)
            return false;
        if (player.isPlaying())
            player.stop();
        player.release();
        player = null;
        return true;
    }

    private void log(String message) {
        if (logging)
            Log.d(TAG, message);
    }
}
