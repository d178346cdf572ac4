/*
 * Bundles an integer kind, an index and a tag object into one callback. invoke picks its body by
 * kind and hands index and tag to the chosen listener or collector helper, while get ignores kind
 * and treats tag as a string.
 */
package app.analytics;

import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.utils.lazy.LazyValue;

import player.DelayedDispatcher;
import player.MediaEntry;
import player.PlayerEvents;

public final class DelayedEventTask implements app.media.util.EventSet.EventCallback, registry.ListenerRegistry.ListenerCallback, LazyValue, ListenerSet.Event {

    public final int kind;

    public final int index;

    public final Object tag;

    /**
     * Fixes kind at 2 and keeps the string as tag for get().
     */
    public DelayedEventTask(int i, String str) {
        this.kind = 2;
        this.index = i;
        this.tag = str;
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        // Recomputed on every call; tag must be a String or the cast fails.
        String tag = (String) this.tag;
        return VisibilityTrackerImpl.j(this.index, tag);
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 only null-checks obj, and kind 1 reports the media entry held in tag together
        // with index. Every other kind, 2 included, passes tag as an event time to the collector
        // helper.
        switch (this.kind) {
            case 0:
                ((AnalyticsEventListener) obj).getClass();
                return;
            case 1:
                MediaEntry mediaEntry = (MediaEntry) this.tag;
                PlayerEvents.PlayerListener playerListener = (PlayerEvents.PlayerListener) obj;
                int state = DelayedDispatcher.STATE;
                playerListener.onItemChanged(mediaEntry, this.index);
                return;
            default:
                DefaultAnalyticsCollector.n0((AnalyticsListener.EventTime) this.tag, this.index, (AnalyticsListener) obj);
                return;
        }
    }

    /**
     * The parameters come in the order tag, index, kind, unlike the field declarations.
     */
    public DelayedEventTask(Object tag, int index, int kind) {
        this.kind = kind;
        this.tag = tag;
        this.index = index;
    }
}
