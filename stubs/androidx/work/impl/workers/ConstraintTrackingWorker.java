// Stand-in for WorkManager's ConstraintTrackingWorker (its fields are private in the library):
// a worker that hands on the result of the worker it wraps unless its constraints are unmet.
package androidx.work.impl.workers;

public class ConstraintTrackingWorker {
    /** The result a worker sets once. */
    public static final class SettableResult {
        public Object result;
        public Object future;

        public void set(Object result) {
            this.result = result;
        }

        public void setFuture(Object future) {
            this.future = future;
        }
    }

    /** Guards the result. */
    public final Object b = new Object();
    /** True once the constraints became unmet. */
    public volatile boolean c;
    /** The worker's result. */
    public final SettableResult d = new SettableResult();
}
