// Stand-in for Firebase Performance's Trace: times a named span on this device, sends nothing.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private long startTime = -1;
    private long duration = -1;

    Trace(String name) {
        this.name = name;
    }

    public static Trace create(String name) {
        return new Trace(name);
    }

    public String getName() {
        return name;
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
        duration = -1;
    }

    public void stop() {
        if (startTime >= 0 && duration < 0) {
            duration = SystemClock.elapsedRealtime() - startTime;
        }
    }

    /** Milliseconds between start and stop; -1 while the trace has not stopped. */
    public long getDuration() {
        return duration;
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public String getAttribute(String attribute) {
        return attributes.get(attribute);
    }
}
