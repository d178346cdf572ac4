package config;

import org.json.JSONObject;

/**
 * A JSON object read from remote config.
 */
public class ConfigValue {
    public final JSONObject json;

    public ConfigValue(JSONObject json) {
        this.json = json;
    }

    // The value's text, or the default when the key is missing or holds null
    public String getString(String key, String defaultValue) {
        return json.isNull(key) ? defaultValue : json.optString(key, defaultValue);
    }

    // The value as a number, or the default when the key is missing or is not a number
    public long getLong(long defaultValue, String key) {
        return json.isNull(key) ? defaultValue : json.optLong(key, defaultValue);
    }
}
