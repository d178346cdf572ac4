/*
 * Builds a new mutable HashMap that holds exactly one key and its value.
 */
package collections;

import java.util.HashMap;

public final class MapHelper {
    public static HashMap<String, Object> of(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
