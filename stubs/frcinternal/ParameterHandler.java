// Stand-in for Firebase Remote Config's parameter reader (com.google.firebase:firebase-config, not
// served here): reads a key from the activated values, then from the defaults.
package frcinternal;

import android.util.Log;

import com.google.firebase.remoteconfig.internal.b_2;

import java.util.regex.Pattern;

public class ParameterHandler {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    public static final int SOURCE_STATIC = 0;
    public static final int SOURCE_DEFAULT = 1;
    public static final int SOURCE_REMOTE = 2;

    public final ConfigCache activatedCache;
    public final ConfigCache defaultsCache;

    public ParameterHandler(ConfigCache activatedCache, ConfigCache defaultsCache) {
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }

    public static String getStringFromCache(ConfigCache cache, String key) {
        b_2 container = cache.getContainer();
        if (container == null || container.b == null || !container.b.has(key)) {
            return null;
        }
        return container.b.optString(key, null);
    }

    public static void logMissing(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    /** Called when an activated value was read; no personalization listener is kept here. */
    public void notifyListeners(b_2 container, String key) {
    }

    public String getString(String key) {
        // An activated value returns at once, without the listener call Remote Config makes before
        // returning it.
        String value = getStringFromCache(activatedCache, key);
        if (value != null) {
            return value;
        }
        value = getStringFromCache(defaultsCache, key);
        if (value != null) {
            return value;
        }
        logMissing(key, "String");
        return "";
    }

    public Value getValue(String key) {
        String value = getStringFromCache(activatedCache, key);
        if (value != null) {
            return new Value(value, SOURCE_REMOTE);
        }
        value = getStringFromCache(defaultsCache, key);
        if (value != null) {
            return new Value(value, SOURCE_DEFAULT);
        }
        // Nothing is logged here, unlike Remote Config, which logs the missing key before
        // returning the static empty value.
        return new Value("", SOURCE_STATIC);
    }

    public static class Value {
        public final String value;
        public final int source;

        public Value(String value, int source) {
            this.value = value;
            this.source = source;
        }
    }
}
