// Stand-in for an internal class of the Facebook SDK: keeps app events per access token pair.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class j_2 {
    public static final Map<a_2, List<Object>> stored = new HashMap<>();

    private j_2() {
    }

    /** Adds the waiting events to those kept for the pair. */
    public static synchronized void a(a_2 key, y_2 events) {
        List<Object> list = stored.get(key);
        if (list == null) {
            list = new ArrayList<>();
            stored.put(key, list);
        }
        list.addAll(events.events);
    }
}
