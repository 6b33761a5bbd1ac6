/*
 * Streams a radio feed through a MediaPlayer that a play checkbox turns on and off. Checking the
 * box starts asynchronous preparation and shows the progress bar while buffering. When preparation
 * finishes, onPrepared starts playback, or tears the player down if the box was unchecked
 * meanwhile. Unchecking stops and releases the player and builds a fresh one on the same source.
 * The buffering flag is shared by these paths and gates both preparation and teardown.
 */
package challenger.android.Salate.fragments;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import challenger.android.Salate.R;
import challenger.android.framework.fragments.UIChallengerFragment;

import java.io.IOException;

public class RadioFragment_v23 extends UIChallengerFragment implements CompoundButton.OnCheckedChangeListener {

    private MediaPlayer player;
    private CheckBox buttonPlay;
    private View progressBar;
    /**
     * True from prepareAsync until onPrepared runs.
     */
    boolean buffering = false;
    String RADIO_URL = "http://s4.voscast.com:8600";

    @Override
    protected void onUIReady() {
        buttonPlay = (CheckBox) findView(R.id.checkbox_play);
        progressBar = findView(R.id.progressBar);
        // The listener is detached so that syncing the box to the player's state does not call
        // startPlaying or stopPlaying; it is attached again afterwards.
        buttonPlay.setOnCheckedChangeListener(null);
        initializeMediaPlayer();
        // A player just created here is not playing, so the box starts unchecked.
        buttonPlay.setChecked(player.isPlaying());
        buttonPlay.setOnCheckedChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
    }

    /**
     * Exceptions from setDataSource are only printed, not rethrown, so the method always returns
     * with a new player assigned.
     */
    private void initializeMediaPlayer() {
        player = new MediaPlayer();

        try {
            player.setDataSource(RADIO_URL);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {

            }
        });
    }

    private void startPlaying() {
        // Prevents a second prepareAsync while one is still in flight, for example when the box is
        // toggled on, off and on again during buffering.
        if (!buffering) {
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    buffering = false;
                    refreshProgressBar();
                    // The box is read when preparation ends, not when it began, because the user
                    // may have unchecked it while buffering.
                    if (buttonPlay.isChecked()) {
                        player.start();
                    } else {
                        stopPlaying();
                    }
                }
            });
            buffering = true;
        }
        refreshProgressBar();
    }

    private void refreshProgressBar() {
        // Example: buffering true with the box unchecked gives INVISIBLE; only buffering plus
        // checked shows the bar.
        progressBar.setVisibility(buffering && buttonPlay.isChecked() ? View.VISIBLE : View.INVISIBLE);
    }

    private void stopPlaying() {
        // A player that is still preparing is left alone until onPrepared runs, which tears it
        // down here if play was unchecked meanwhile.
        if (!buffering) {
            // A released MediaPlayer cannot be reused, so a new one is built to be ready for the
            // next start.
            player.stop();
            player.release();
            initializeMediaPlayer();
        }
        refreshProgressBar();
    }


    @Override
    protected int getBoxviewId() {
        return R.layout.fragment_radio;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            startPlaying();
        } else {
            stopPlaying();
        }
    }


}
