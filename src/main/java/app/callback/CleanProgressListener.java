package app.callback;

/**
 * Follows a junk clean for the task that runs it.
 */
public final class CleanProgressListener {
    public final Object task;

    public CleanProgressListener(Object task) {
        this.task = task;
    }
}
