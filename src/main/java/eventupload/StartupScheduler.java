package eventupload;

import eventstore.LogEventStore;

/**
 * At start-up, schedules an upload for every context that has events waiting.
 */
public class StartupScheduler {
    /** Schedules the upload of one context. */
    public interface WorkScheduler {
        void schedule(Object context, int attemptNumber);
    }

    public final LogEventStore eventStore;
    public final WorkScheduler scheduler;

    public StartupScheduler(LogEventStore eventStore, WorkScheduler scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }
}
