package perfdata;

// Stand-in for Firebase Performance's internal metric entry (a value type only).
public final class MetricEntry {
}
