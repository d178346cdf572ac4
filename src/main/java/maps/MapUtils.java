/*
 * Builds a HashMap from alternating keys and values. Keys go through String.valueOf, so a null key
 * becomes "null", and a repeated key keeps its last value; an odd count, such as three arguments,
 * is rejected.
 */
package maps;

import java.util.HashMap;

/**
 * Maps built from key, value, key, value...
 */
public final class MapUtils {
    public static HashMap<String, Object> hashMapOf(Object... keysAndValues) {
        if (keysAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Keys and values must come in pairs");
        }
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return map;
    }

    public static HashMap<String, Object> of(Object... keysAndValues) {
        return hashMapOf(keysAndValues);
    }
}
