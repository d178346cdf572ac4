package gauges;

import com.google.firebase.perf.util.Timer;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Collects readings of the memory the app uses. */
public class MemoryGaugeCollector {
    public final ConcurrentLinkedQueue<Reading> readings = new ConcurrentLinkedQueue<>();

    /** A reading: when it was taken and the heap bytes in use then. */
    public static final class Reading {
        public final long timeMicros;
        public final long usedBytes;

        public Reading(long timeMicros, long usedBytes) {
            this.timeMicros = timeMicros;
            this.usedBytes = usedBytes;
        }
    }

    /** Null when no reading can be taken. */
    public Reading collectReading(Timer timer) {
        if (timer == null) {
            return null;
        }
        Runtime runtime = Runtime.getRuntime();
        return new Reading(timer.getMicros(), runtime.totalMemory() - runtime.freeMemory());
    }
}
