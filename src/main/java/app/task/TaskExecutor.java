package app.task;

/**
 * Runs work in the background for the app.
 */
public final class TaskExecutor {
    private TaskExecutor() {
    }

    /** Told once a piece of work has run. */
    public interface Callback {
        void onExecuted();
    }
}
