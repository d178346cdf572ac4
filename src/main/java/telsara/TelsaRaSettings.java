package telsara;

import android.content.SharedPreferences;

/**
 * Reads the notification cleaner's switches from its preferences.
 */
public final class TelsaRaSettings {
    public static boolean isEnabled(SharedPreferences config) {
        return config != null && config.getBoolean("notification_clean_enabled", false);
    }
}
