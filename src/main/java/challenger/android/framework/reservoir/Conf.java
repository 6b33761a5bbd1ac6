package challenger.android.framework.reservoir;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import challenger.android.framework.helpers.Keys;

/**
 * Settings kept across launches in the default SharedPreferences.
 */
public class Conf {

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * True once a language has been stored.
     */
    public static boolean isLanguage(Context context) {
        // This tells "never chosen" apart from a stored "en"; getLanguage cannot, because "en" is
        // its default.
        return preferences(context).contains(Keys.LANGUAGE);
    }

    /**
     * The stored language code, "en" while none is stored.
     */
    public static String getLanguage(Context context) {
        return preferences(context).getString(Keys.LANGUAGE, "en");
    }

    public static void setLanguage(Context context, String language) {
        // commit writes synchronously, so an activity restarted right after this reads the new
        // language.
        preferences(context).edit().putString(Keys.LANGUAGE, language).commit();
    }
}
