/*
 * Reads and writes long values in a private SharedPreferences file named by name. Each call opens
 * the file from the Context passed in, so the store itself keeps no Context.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in one preferences file.
 */
public final class SettingsStore {
    /** The antivirus settings. */
    public static final SettingsStore ANTIVIRUS = new SettingsStore("antivirus");

    public final String name;

    public SettingsStore(String name) {
        this.name = name;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The default comes first and the key last; the default is returned when the key is absent.
     */
    public long getLong(long defaultValue, Context context, String key) {
        return prefs(context).getLong(key, defaultValue);
    }

    public void setLong(long value, Context context, String key) {
        // apply returns before the value reaches disk.
        prefs(context).edit().putLong(key, value).apply();
    }

    /** Writes the pending changes to disk now. */
    public void refresh(Context context) {
        prefs(context).edit().commit();
    }
}
