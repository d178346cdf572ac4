package gauges;

import com.google.firebase.perf.util.Timer;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Collects readings of the CPU time the app has used. */
public class CpuGaugeCollector {
    public final ConcurrentLinkedQueue<Reading> readings = new ConcurrentLinkedQueue<>();

    /** A reading: when it was taken and the CPU milliseconds used by then. */
    public static final class Reading {
        public final long timeMicros;
        public final long cpuMillis;

        public Reading(long timeMicros, long cpuMillis) {
            this.timeMicros = timeMicros;
            this.cpuMillis = cpuMillis;
        }
    }

    /** Null when no reading can be taken. */
    public Reading collectReading(Timer timer) {
        if (timer == null) {
            return null;
        }
        return new Reading(timer.getMicros(), android.os.Process.getElapsedCpuTime());
    }
}
