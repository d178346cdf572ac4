package mediatask;

/**
 * Runs media tasks one after another.
 */
public final class TaskQueue {
    private TaskQueue() {
    }

    /** Told when the queue has nothing left to run. */
    public interface Listener {
        void onIdle();
    }
}
