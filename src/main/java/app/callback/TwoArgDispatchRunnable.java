package app.callback;

/**
 * Runs a task for another runnable; case 15 runs the runnable and completes its handle with the
 * outcome.
 */
public final class TwoArgDispatchRunnable implements Runnable {
    public final int kind;
    public final Object arg1, arg2;

    public TwoArgDispatchRunnable(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        executors.TaskScheduler.Handle handle = (executors.TaskScheduler.Handle) arg2;
        try {
            ((Runnable) arg1).run();
            handle.set(null);
        } catch (Exception e) {
            handle.setException(e);
        }
    }
}
