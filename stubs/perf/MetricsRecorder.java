package perf;

import java.util.ArrayList;
import java.util.logging.Logger;

import perfdata.MetricRecord;
import perfdata.PerfSession2;

// Stand-in for Firebase Performance's internal recorder: keeps each record with its session.
public final class MetricsRecorder {
    public static final Logger logger = Logger.getLogger("FirebasePerformance");

    public final ArrayList<Object[]> records = new ArrayList<>();

    public synchronized void record(MetricRecord.Builder record, PerfSession2 session) {
        records.add(new Object[] {record, session});
    }
}
