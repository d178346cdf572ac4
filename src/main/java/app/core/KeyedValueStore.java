package app.core;

import android.util.Pair;

import java.util.ArrayList;

import analytics.Analytics;
import analytics.TrackerHandler;

/** Keeps a named state as a user property of every tracker ("YES" or "NO"). */
public final class KeyedValueStore {
    private KeyedValueStore() {
    }

    public static void put(String key, boolean value) {
        ArrayList properties = new ArrayList();
        properties.add(new Pair<>(key, value ? "YES" : "NO"));
        Analytics analytics = Analytics.getInstance();
        for (TrackerHandler tracker : analytics.trackers) {
            tracker.setUserProperties(properties);
        }
        for (TrackerHandler tracker : analytics.extraTrackers) {
            tracker.setUserProperties(properties);
        }
        if (analytics.cacheEnabled) {
            Analytics.cacheUserProperties(properties);
        }
    }
}
