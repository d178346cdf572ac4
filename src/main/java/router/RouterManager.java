package router;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands objects that cannot travel in an Intent from one screen to the next, by key. Each value
 * is taken out when read.
 */
public final class RouterManager {
    private static final RouterManager instance = new RouterManager();
    private final Map<String, Object> data = new HashMap<>();

    public static RouterManager getInstance() {
        return instance;
    }

    public synchronized void put(Object value, String key) {
        data.put(key, value);
    }

    public void putData(Object value, String key) {
        put(value, key);
    }

    public void putSelectedApps(Object value, String key) {
        put(value, key);
    }

    public void register(Object value, String key) {
        put(value, key);
    }

    // Removes and returns the value, or null when none is stored under the key
    public synchronized Object get(String key) {
        return data.remove(key);
    }
}
