package registry;

import android.util.SparseBooleanArray;

import java.util.concurrent.CopyOnWriteArraySet;

import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.util.ListenerSet;

/**
 * The listeners of an ad player and the events sent to them. Each entry gathers the kinds of
 * events it got until the round is flushed; then it hears once which kinds they were. Once
 * released, nothing more is sent.
 */
public final class ListenerRegistry {
    public final CopyOnWriteArraySet<Entry> entries = new CopyOnWriteArraySet<>();
    public final ListenerSet.IterationFinishedEvent<Object> finishedEvent;
    public boolean released;

    public ListenerRegistry(ListenerSet.IterationFinishedEvent<Object> finishedEvent) {
        this.finishedEvent = finishedEvent;
    }

    public void add(Object listener) {
        if (!released) {
            entries.add(new Entry(listener));
        }
    }

    public void remove(Object listener) {
        for (Entry entry : entries) {
            if (entry.listener.equals(listener)) {
                entry.released = true;
                entries.remove(entry);
            }
        }
    }

    /**
     * Runs the event on every listener and marks its kind, then tells each listener the kinds it
     * got.
     */
    public void sendEvent(int eventFlag, ListenerCallback event) {
        if (released) {
            return;
        }
        for (Entry entry : entries) {
            if (!entry.released) {
                entry.flagsBuilder.add(eventFlag);
                entry.pendingFinish = true;
                event.invoke(entry.listener);
            }
        }
        for (Entry entry : entries) {
            if (entry.pendingFinish && !entry.released) {
                entry.pendingFinish = false;
                FlagSet flags = entry.flagsBuilder.build();
                entry.flagsBuilder = new FlagsBuilder();
                finishedEvent.invoke(entry.listener, flags);
            }
        }
    }

    /** One event, run on each listener. */
    public interface ListenerCallback {
        void invoke(Object listener);
    }

    /** Run on a listener with the kinds of events it got in a round. */
    public interface BatchCallback {
        void dispatchMessage(Object listener, FlagBits flags);
    }

    public static final class Entry {
        public final Object listener;
        public FlagsBuilder flagsBuilder = new FlagsBuilder();
        public boolean released;
        public boolean pendingFinish;

        public Entry(Object listener) {
            this.listener = listener;
        }
    }

    public static final class FlagsBuilder {
        private final SparseBooleanArray flags = new SparseBooleanArray();

        public void add(int flag) {
            flags.append(flag, true);
        }

        public FlagSet build() {
            return new FlagSet(flags.clone());
        }
    }
}
