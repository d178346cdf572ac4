package futures;

/** A result set later: value holds it, or a Cancellation once cancelled. */
public class AbstractFuture<V> {
    public volatile Object value;

    /** The value of a cancelled future. */
    public static final class Cancellation {
        public final boolean interrupt;

        public Cancellation(boolean interrupt) {
            this.interrupt = interrupt;
        }
    }

    /** False once it already holds a value. */
    public synchronized boolean cancel(boolean mayInterrupt) {
        if (value != null) {
            return false;
        }
        value = new Cancellation(mayInterrupt);
        return true;
    }
}
