package app.core2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Developer switches kept in the app's preferences.
 */
public final class DeveloperSettings {
    /** When on, remote config reads a "test_" key first where one exists. */
    public static boolean isTestConfigEnabled(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        return prefs != null && prefs.getBoolean("frc_test_config_enabled", false);
    }
}
