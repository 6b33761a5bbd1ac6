/*
 * Drives the radio tab through Media's fake player, where each prepare takes Media.PREPARATION ms
 * of main-looper time, so prepared advances the clock just enough for a pending play to start. The
 * first test reads RadioFragment_v23's private player field by reflection. The second sets
 * isVersion23 to false before setup so the activity goes through RadioManager instead.
 */
package challenger.android.Salate.activities;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import challenger.android.Salate.Media;
import challenger.android.Salate.R;
import challenger.android.Salate.fragments.RadioFragment_v23;

import co.mobiwise.library.RadioManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RadioTest {

    @Before
    public void setUp() {
        // Installed before each test, so every MediaPlayer created gets the fixed length and
        // preparation time and asserts on calls made in an invalid state.
        Media.install();
    }

    private static void prepared() {
        // Preparation completes after PREPARATION ms of simulated time, so idling that long fires
        // the prepared callback.
        ShadowLooper.idleMainLooper(Media.PREPARATION, TimeUnit.MILLISECONDS);
    }

    @Test
    public void theRadioTabPlaysTheStreamWithASpinnerWhileBuffering() throws Exception {
        ActivityController<SalateActivity> controller = Robolectric.buildActivity(SalateActivity.class).setup();
        SalateActivity activity = controller.get();
        activity.findViewById(R.id.radiobutton_radio).performClick();
        RadioFragment_v23 radio = (RadioFragment_v23) activity.getSupportFragmentManager().findFragmentByTag("radio");
        // The field is read anew at each check, so the asserts see whatever instance it holds at
        // that moment.
        Field player = RadioFragment_v23.class.getDeclaredField("player");
        player.setAccessible(true);
        CheckBox play = (CheckBox) radio.findView(R.id.checkbox_play);
        View spinner = radio.findView(R.id.progressBar);

        // Two rounds show that play works again after a stop, not only from a fresh fragment.
        for (int round = 0; round < 2; round++) {
            play.performClick();
            assertEquals(View.VISIBLE, spinner.getVisibility());
            prepared();
            assertTrue(((MediaPlayer) player.get(radio)).isPlaying());
            assertEquals(View.INVISIBLE, spinner.getVisibility());

            play.performClick();
            assertFalse(((MediaPlayer) player.get(radio)).isPlaying());
        }

        // unchecked while buffering: nothing plays, and the next check plays again
        play.performClick();
        // This second click unchecks the box before the preparation time has passed.
        play.performClick();
        prepared();
        assertFalse(((MediaPlayer) player.get(radio)).isPlaying());
        play.performClick();
        prepared();
        MediaPlayer playing = (MediaPlayer) player.get(radio);
        assertTrue(playing.isPlaying());

        // leaving the screen releases the player, so the stream stops
        controller.destroy();
        // END is the state a MediaPlayer enters once released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
    }

    @Test
    public void belowApi23TheActivityConnectsRadioManagerAndTheFragmentDrivesIt() {
        ActivityController<SalateActivity> controller = Robolectric.buildActivity(SalateActivity.class);
        // Set on the controller before setup, so onCreate already sees the flag.
        controller.get().isVersion23 = false;
        SalateActivity activity = controller.setup().get();
        // Runs tasks posted during setup before the first click.
        shadowOf(Looper.getMainLooper()).idle();
        RadioManager radio = RadioManager.with(activity);
        CheckBox play = activity.findViewById(R.id.checkbox_play);
        assertFalse(radio.isPlaying());

        play.performClick();
        prepared();
        assertTrue(radio.isPlaying());
        play.performClick();
        assertFalse(radio.isPlaying());

        // a play asked for before the connection starts once connected
        play.setChecked(true);
        radio.stopRadio();
        radio.connect();
        prepared();
        assertTrue(radio.isPlaying());

        controller.destroy();
        // Destroying the activity must leave the manager stopped.
        assertFalse(radio.isPlaying());
    }
}
