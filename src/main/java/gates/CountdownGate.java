package gates;

import java.util.ArrayList;
import java.util.List;

/** Opens once it was counted down to zero: then its waiting actions run. Counting past zero records a failure. */
public class CountdownGate {
    public final Object lock = new Object();
    public final List<Runnable> waiting = new ArrayList<>();
    public boolean closed;
    public int remaining;
    public Exception failure;

    public CountdownGate(int count) {
        this.remaining = count;
    }

    /** Runs the waiting actions once; later calls do nothing. */
    public void release() {
        List<Runnable> actions;
        synchronized (lock) {
            if (closed) {
                return;
            }
            closed = true;
            actions = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
    }
}
