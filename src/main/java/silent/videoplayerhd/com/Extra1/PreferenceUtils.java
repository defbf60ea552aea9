/*
 * Reads and writes strings in the app's default shared preferences. apply makes a write visible to
 * reads at once and saves it to disk in the background.
 */
package silent.videoplayerhd.com.Extra1;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceUtils
{
    /** Returns "" when the key is unset. */
    public static String getString(Context context, String key)
    {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value)
    {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
