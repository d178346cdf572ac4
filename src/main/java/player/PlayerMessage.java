/*
 * Holds a message's target, type and payload, plus two flags that a thread waiting on this object
 * can check once markAsProcessed wakes it.
 */
package player;

/** A message for a target, delivered on another thread. */
public class PlayerMessage {
    public final Target target;
    public final int type;
    public final Object payload;
    public boolean processed;
    public boolean delivered;

    public PlayerMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    /** Takes the messages. */
    public interface Target {
        void handleMessage(int type, Object payload) throws PlayerException;
    }

    public synchronized void markAsProcessed(boolean delivered) {
        // Uses |= so delivered stays true once any call has reported delivery.
        this.delivered |= delivered;
        this.processed = true;
        // Wakes every thread waiting on this object's monitor.
        notifyAll();
    }
}
