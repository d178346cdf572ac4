package eventstore;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores log events per transport context; the clock gives the time written with each upload.
 */
public class LogEventStore {
    /** Gives the current time in milliseconds. */
    public interface Clock {
        long getTime();
    }

    /** Work run on the store's database; returns its result. */
    public interface Operation {
        Object apply(Object database);
    }

    public final Clock clock;
    public final List<Object> activeContexts = new ArrayList<>();

    public LogEventStore(Clock clock) {
        this.clock = clock;
    }

    /** The contexts that still have events to upload. */
    public List<Object> getActiveContexts() {
        return new ArrayList<>(activeContexts);
    }
}
