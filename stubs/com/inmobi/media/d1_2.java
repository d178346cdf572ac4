// Stand-in for an internal class of the InMobi SDK: the log of the SDK's events.
package com.inmobi.media;

import java.util.ArrayList;
import java.util.List;

public final class d1_2 {
    public static final List<String> events = new ArrayList<>();

    public static void b(String name) {
        synchronized (events) {
            events.add(name);
        }
    }

    public static void b(k_2 source) {
        source.runs++;
    }
}
