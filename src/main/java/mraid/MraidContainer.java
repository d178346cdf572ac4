package mraid;

import android.os.SystemClock;
import android.util.SparseArray;

import app.analytics.AnalyticsEventListener;
import io.bidmachine.media3.common.util.ListenerSet;
import messages.MraidMessage;
import player.PlayerEvents;
import registry.FlagBits;
import registry.ListenerRegistry;

/**
 * Collects the events of an ad's player and sends them, stamped with when they happened, to its
 * listeners; it is itself told of event rounds and messages through the hooks a container
 * overrides.
 */
public class MraidContainer {
    public final ListenerRegistry listenerRegistry;

    public MraidContainer(ListenerSet.IterationFinishedEvent<Object> finishedEvent) {
        listenerRegistry = new ListenerRegistry(finishedEvent);
    }

    /** The moment of an event: now, with no media period known. */
    public AnalyticsEventListener.PositionInfo createEventInfo() {
        return new AnalyticsEventListener.PositionInfo(SystemClock.elapsedRealtime(), null, 0, null, 0, null, 0, null, 0, 0);
    }

    public void sendEvent(AnalyticsEventListener.PositionInfo eventInfo, int eventFlag, ListenerRegistry.ListenerCallback event) {
        listenerRegistry.sendEvent(eventFlag, event);
    }

    public void onEvents(PlayerEvents player, EventBatch events) {
    }

    public void onMessage(MraidMessage message) {
    }

    /** The MRAID states of an ad view. */
    public enum State {
        LOADING,
        DEFAULT,
        EXPANDED,
        RESIZED,
        HIDDEN
    }

    /** The kinds of events of a round, with the moment of each. */
    public static final class EventBatch {
        public final FlagBits flags;
        public final SparseArray<?> eventTimes;

        public EventBatch(FlagBits flags, SparseArray<?> eventTimes) {
            this.flags = flags;
            this.eventTimes = eventTimes;
        }

        public boolean contains(int event) {
            return flags.contains(event);
        }
    }
}
