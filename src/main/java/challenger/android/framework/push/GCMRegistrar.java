package challenger.android.framework.push;

import android.content.Context;
import android.content.SharedPreferences;

import challenger.android.framework.helpers.Keys;

/**
 * Keeps the last registration id handed to GCMBaseIntentService.
 */
public class GCMRegistrar {

    /**
     * This is a private file of its own, apart from Conf's default preferences.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(Keys.PUSH, Context.MODE_PRIVATE);
    }

    /**
     * The last registration id, "" when there is none.
     */
    public static String getLastRegistrationId(Context context) {
        return preferences(context).getString(Keys.PUSH_ID, "");
    }

    /**
     * Only the push package can write this. commit is synchronous, so the id is stored before the
     * intent handler returns.
     */
    static void setRegistrationId(Context context, String registrationId) {
        preferences(context).edit().putString(Keys.PUSH_ID, registrationId).commit();
    }
}
