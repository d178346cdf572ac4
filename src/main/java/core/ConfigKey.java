/*
 * Typed get and put of long, int and boolean values in one private preferences file, whose name is
 * fixed when the object is built. Each call looks the file up again from the given context, and
 * each put saves with apply.
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one shared preferences file, named by the key given at construction.
 */
public class ConfigKey {
    public final String name;

    public ConfigKey(String name) {
        this.name = name;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public void putLong(Context context, String key, long value) {
        // apply updates the in-memory values at once and writes to disk later, so a get right
        // after sees the new value.
        prefs(context).edit().putLong(key, value).apply();
    }

    /**
     * The int methods take the default or value before the key, unlike the long and boolean
     * methods.
     */
    public int getInt(Context context, int defaultValue, String key) {
        return prefs(context).getInt(key, defaultValue);
    }

    public void putInt(Context context, int value, String key) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
