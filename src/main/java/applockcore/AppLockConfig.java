/*
 * Keeps one shared instance, created on first use with double-checked locking, that stores the
 * disguise-lock switch in the private "app_lock" preferences. After each write it reports change
 * code 13 through ConfigChangeController.
 */
package applockcore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import fancy.lib.applock.config.ConfigChangeController;

/**
 * The app lock settings stored in the "app_lock" preferences.
 */
public final class AppLockConfig {
    @SuppressLint("StaticFieldLeak")
    public static volatile AppLockConfig instance;
    public final Context context;

    public AppLockConfig(Context context) {
        // The static instance outlives any screen, so it keeps the application context and never
        // holds on to an activity.
        this.context = context.getApplicationContext();
    }

    public static AppLockConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (AppLockConfig.class) {
                // The second check runs under the class lock, so two threads racing past the first
                // check still build only one instance.
                if (instance == null) {
                    instance = new AppLockConfig(context);
                }
            }
        }
        return instance;
    }

    public final void setDisguiseLockEnabled(boolean enabled) {
        SharedPreferences prefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        if (prefs != null) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a listener that reads the flag after the notification already sees
            // the new value.
            prefs.edit().putBoolean("disguise_enabled", enabled).apply();
        }
        // This line runs even when no preferences were returned, so listeners are told of a change
        // either way.
        ConfigChangeController.notifyChanged(13, context);
    }
}
