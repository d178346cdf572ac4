package app.playback;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the items queued for playback and the errors they met.
 */
public class QueueManager {
    /** One queued item: its key and value. */
    public static final class QueueItem {
        public final Object key;
        public final Object value;

        public QueueItem(Object key, Object value) {
            this.key = key;
            this.value = value;
        }
    }

    /** Told when a queued item fails. */
    public interface ErrorListener {
        void onItemError(Object key, Object value, Exception exception);
    }

    public final List<ErrorListener> listeners = new ArrayList<>();

    /** Tells every listener that the item failed. */
    public void onItemError(Object key, Object value, Exception exception) {
        for (ErrorListener listener : listeners) {
            listener.onItemError(key, value, exception);
        }
    }
}
