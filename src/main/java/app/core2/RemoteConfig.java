package app.core2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import config.ConfigValue;
import keys.KeyGroup;

/**
 * Reads remote config values by group and key, falling back to the caller's default until the
 * config is ready or when no key of the entry holds a value.
 */
public final class RemoteConfig {
    private static final RemoteConfig instance = new RemoteConfig();
    private static final RemoteConfigController controller = new RemoteConfigController(new RemoteConfigProvider());
    public final List<ReadyListener> listeners = new ArrayList<>();
    public volatile boolean isReady;

    public static RemoteConfig getInstance() {
        return instance;
    }

    public static RemoteConfigController getController() {
        return controller;
    }

    public void addListener(ReadyListener listener) {
        boolean ready;
        synchronized (listeners) {
            listeners.add(listener);
            ready = isReady;
        }
        if (ready) {
            listener.onReady();
        }
    }

    void notifyReady() {
        List<ReadyListener> copy;
        synchronized (listeners) {
            isReady = true;
            copy = new ArrayList<>(listeners);
        }
        for (ReadyListener listener : copy) {
            listener.onReady();
        }
    }

    // Keys tried in order: group_key, group, key
    public KeyGroup getEntry(String group, String key) {
        return new KeyVariants(key, group, key, new String[]{key});
    }

    public KeyGroup resolveKey(String name, String[] keys) {
        return new KeyGroup(name, keys);
    }

    // The first key of the entry that holds a value, or null
    private String findKey(KeyGroup entry) {
        if (!controller.ready || entry.keys == null) {
            return null;
        }
        for (String key : entry.keys) {
            if (controller.provider.hasKey(key)) {
                return key;
            }
        }
        return null;
    }

    public boolean getBoolean(String group, String key, boolean defaultValue) {
        String found = findKey(getEntry(group, key));
        return found == null ? defaultValue : controller.provider.getBoolean(found);
    }

    public long getLong(long defaultValue, String group, String key) {
        String found = findKey(getEntry(group, key));
        return found == null ? defaultValue : controller.provider.getLong(found);
    }

    public long getLongValue(long defaultValue, String group, String key) {
        return getLong(defaultValue, group, key);
    }

    public String getString(String key, String defaultValue) {
        String found = findKey(getEntry(null, key));
        return found == null ? defaultValue : controller.provider.getString(found);
    }

    public String[] getStringArray(KeyGroup entry, String[] defaultValue) {
        String found = findKey(entry);
        JSONArray array = found == null ? null : controller.provider.getJsonArray(found);
        if (array == null) {
            return defaultValue;
        }
        String[] values = new String[array.length()];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.optString(i);
        }
        return values;
    }

    public ConfigValue getValueForKey(KeyGroup entry, ConfigValue defaultValue) {
        String found = findKey(entry);
        JSONObject json = found == null ? null : controller.provider.getJsonObject(found);
        return json == null ? defaultValue : new ConfigValue(json);
    }

    public ConfigValue getValue(String group, String key, ConfigValue defaultValue) {
        return getValueForKey(getEntry(group, key), defaultValue);
    }

    public interface ReadyListener {
        void onPending();

        void onReady();
    }
}
