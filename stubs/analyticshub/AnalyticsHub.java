package analyticshub;

import java.util.HashMap;

// Stand-in for the Firebase analytics connector: one listener per origin.
public final class AnalyticsHub {
    private final HashMap<String, Object> listeners = new HashMap<>();

    // Returns null when the origin already has a listener.
    public synchronized Registration register(String origin, Object listener) {
        if (listeners.containsKey(origin)) return null;
        listeners.put(origin, listener);
        return new Registration(origin);
    }
}
