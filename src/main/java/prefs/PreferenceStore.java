/*
 * Wraps one named, private SharedPreferences file behind typed getters and setters. Each of them
 * takes a Context and looks the file up by name on every call. The three static fields all point
 * to one shared instance for the license config file.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The license settings and check times, kept in the app's "license_config" preferences.
 * INSTANCE, instance and configProxy are the same store.
 */
public final class PreferenceStore {
    public static final PreferenceStore INSTANCE = new PreferenceStore("license_config");
    public static final PreferenceStore instance = INSTANCE;
    public static final PreferenceStore configProxy = INSTANCE;

    public final String name;

    public PreferenceStore(String name) {
        this.name = name;
    }

    /**
     * Android caches SharedPreferences by name within the process, so looking the file up again on
     * each call returns the same object.
     */
    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public void putBoolean(Context context, String key, boolean value) {
        // apply writes in the background: later reads in this process see the new value at once,
        // but the disk write may still be pending.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
