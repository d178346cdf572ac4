package collect;

import java.util.HashMap;
import java.util.Map;

/** Builds a map from alternating keys and values. */
public final class MapBuilder {
    public static Map<String, String> of(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
