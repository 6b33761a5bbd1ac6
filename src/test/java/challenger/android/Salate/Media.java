package challenger.android.Salate;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Robolectric's MediaPlayer stands in for the device: every source the app opens, the documents'
 * tracks and the radio stream, gets this length and preparation time. Nothing is fetched.
 */
public class Media {

    /**
     * In milliseconds: 13000 ms shows as "00:13" at the track's end.
     */
    public static final int LENGTH = 13000;
    /**
     * Milliseconds from prepareAsync to prepared. Tests idle the looper this long to finish
     * preparing.
     */
    public static final int PREPARATION = 1000;

    public static void install() {
        // Every source gets the same info, whatever its path or URL.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(LENGTH, PREPARATION));
        // a call in a state where a device's player throws fails here too
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
    }
}
