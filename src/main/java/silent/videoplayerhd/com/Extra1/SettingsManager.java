/*
 * Reads the "enabled" flag from the default shared preferences, giving false when it was never
 * written.
 */
package silent.videoplayerhd.com.Extra1;

import android.content.Context;
import android.preference.PreferenceManager;

public class SettingsManager
{
    private final Context context;

    public SettingsManager(Context context)
    {
        this.context = context;
    }

    public boolean isEnabled()
    {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("enabled", false);
    }
}
