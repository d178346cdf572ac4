package records;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;
import status.RecordStatus;

/**
 * Keeps the status of each record, by notification type and module name.
 */
public final class RecordStore {
    public static final Logger LOG = new Logger("RecordStore");

    public final Map<String, RecordStatus.Reason> statuses = new HashMap<>();

    public synchronized void updateStatus(int notificationType, RecordStatus.Reason reason, String moduleName) {
        statuses.put(notificationType + "/" + moduleName, reason);
    }

    /** Turns the rows of a cursor into a result. */
    public interface CursorMapper {
        Object apply(Object cursor);
    }
}
