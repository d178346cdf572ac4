// Stand-in for Firebase Performance's Timer: the moment it was made, in microseconds of the elapsed-time clock.
package com.google.firebase.perf.util;

import android.os.SystemClock;

public class Timer {
    public final long micros = SystemClock.elapsedRealtimeNanos() / 1000;

    public long getMicros() {
        return micros;
    }
}
