/*
 * Static accessors for values in the "main" preference store, each wrapping a ConfigKey read or
 * write with its key and default.
 */
package app.core;

import android.content.Context;

import java.util.Random;

import core.ConfigKey;
import format.RangeFormatter;

public final class AppPreferences {
    public static final ConfigKey PREFS = new ConfigKey("main");

    public static long getInstallTime(Context context) {
        return PREFS.getLong(context, "install_time", 0L);
    }

    public static int getTemperatureUnit(Context context) {
        // The default unit depends on the region code; any stored value takes precedence.
        return PREFS.getInt(context, RangeFormatter.getRegionCode(context).equalsIgnoreCase("") ? 2 : 1, "temperature_unit");
    }

    public static void addSavedSpace(Context context, long j2) {
        ConfigKey configKey = PREFS;
        // Adds j2 to the stored running total, which starts from 0. For example, 300 and then 200
        // leaves 500.
        configKey.putLong(context, "saved_space_sum", configKey.getLong(context, "saved_space_sum", 0L) + j2);
    }

    public static void setLastAddToHomeTime(Context context, int i2, String str) {
        // The key is suffixed with str, so each suffix keeps its own time.
        PREFS.putInt(context, i2, "last_add_to_home_time" + str);
    }

    public static boolean isDebugEnabled(Context context) {
        return PREFS.getBoolean(context, "debug_enabled", RangeFormatter.isDebugDefault());
    }

    /**
     * The -1 default means not yet drawn. The first call stores a number in 0..99, and later calls
     * return that same number.
     */
    public static int getUserRandomNumber(Context context) {
        int c2 = PREFS.getInt(context, -1, "user_random_number");
        if (c2 >= 0) {
            return c2;
        }
        int nextInt = new Random().nextInt(100);
        PREFS.putInt(context, nextInt, "user_random_number");
        return nextInt;
    }
}
