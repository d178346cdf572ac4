/*
 * Sums dropped-event counts per log source and reason in one map keyed by "source/reason"; both
 * methods lock the instance, so concurrent records and reads don't interleave.
 */
package metrics;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the events dropped before sending, by reason and log source.
 */
public final class DropMetrics {
    public enum Reason {
        REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
    }

    private final Map<String, Long> dropped = new HashMap<>();

    public synchronized void recordDropped(long count, Reason reason, String logSource) {
        // A null source or reason becomes "null" in the key and counts under that entry.
        String key = logSource + "/" + reason;
        Long old = dropped.get(key);
        dropped.put(key, (old == null ? 0 : old) + count);
    }

    public synchronized long getDropped(Reason reason, String logSource) {
        Long count = dropped.get(logSource + "/" + reason);
        // A pair never recorded reads as 0.
        return count == null ? 0 : count;
    }
}
