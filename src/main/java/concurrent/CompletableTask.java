package concurrent;

/** A task completed from outside, with a value or a failure. */
public class CompletableTask<V> {
    public V value;
    public Exception failure;
    public boolean done;

    public synchronized void complete(V value) {
        if (!done) {
            this.value = value;
            done = true;
        }
    }

    public synchronized void fail(Exception e) {
        if (!done) {
            this.failure = e;
            done = true;
        }
    }

    /** Completes a task. */
    public interface Completer {
    }

    /** The completer of one task. */
    public static final class TaskCompleter implements Completer {
        public final CompletableTask<Object> outer;

        public TaskCompleter(CompletableTask<Object> outer) {
            this.outer = outer;
        }
    }
}
