package challenger.android.framework.helpers;

import android.util.Log;

/**
 * Push lines are logged under Keys.PUSH, the same name GCMRegistrar uses for its preferences file.
 */
public class Logger {

    /**
     * Writes a push event to the Android log under the push tag.
     */
    public static void LogPush(String message) {
        Log.i(Keys.PUSH, message);
    }
}
