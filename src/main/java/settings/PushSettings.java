/*
 * Stores whether reminder pushes are on under the key "enabled" in the private "push" preferences
 * file, through one lazily created instance.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

/** The push settings of this device: whether reminder pushes are on. */
public final class PushSettings {
    private static volatile PushSettings instance;

    private final SharedPreferences prefs;

    private PushSettings(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("push", Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking on the volatile field creates at most one instance per process, built
     * on the application context.
     */
    public static PushSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (PushSettings.class) {
                if (instance == null) {
                    instance = new PushSettings(context);
                }
            }
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        // apply writes to disk asynchronously, so this call does not wait for the write.
        prefs.edit().putBoolean("enabled", enabled).apply();
    }
}
