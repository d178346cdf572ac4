package eventstore;

import java.util.HashMap;
import java.util.Map;

import eventlog.DroppedEventLog;

/**
 * The stored events, with the count of events dropped per source and reason.
 */
public final class EventDatabase {
    public final Map<String, Long> droppedCounts = new HashMap<>();

    public synchronized void recordDroppedEvent(long count, DroppedEventLog.Reason reason, String source) {
        String key = source + "/" + reason;
        Long current = droppedCounts.get(key);
        droppedCounts.put(key, (current == null ? 0L : current) + count);
    }

    /** Turns the rows of a cursor into a result. */
    public interface CursorFunction {
        Object apply(Object cursor);
    }
}
