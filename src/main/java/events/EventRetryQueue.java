package events;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Events waiting to be sent; a batch that fails with a retriable code is put back.
 */
public final class EventRetryQueue {
    /** Response codes for which the events are dropped. */
    public static final Set<Integer> ignoredCodes = new HashSet<>(Arrays.asList(200, 400));
    /** Response codes for which the events are sent again. */
    public static final Set<Integer> retryCodes = new HashSet<>(Arrays.asList(503, 504, 429));
    /** How many retriable failures came in a row. */
    public static int retryCount;
    private static final List<Object> pending = new ArrayList<>();

    private EventRetryQueue() {
    }

    public static List<Object> pendingEvents() {
        return pending;
    }
}
