/*
 * Serves either as a listener event or as a track dialog callback. As a listener event, kind
 * decides between a null-check and forwarding payload and index to a collector helper. As a dialog
 * callback, payload must be the player, and index is passed on with the disabled flag and the
 * override map. The same two fields are read as different types depending on which interface calls
 * in.
 */
package app.analytics;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.ui.TrackSelectionDialogBuilder;

import mraid.MraidContainer;
import registry.ListenerRegistry;

import java.util.Map;

public final class TrackSelectionCallback implements app.media.util.EventSet.EventCallback, ListenerRegistry.ListenerCallback, ListenerSet.Event, TrackSelectionDialogBuilder.DialogCallback {

    public final int kind;

    public final Object payload;

    public final int index;

    /**
     * The parameters come in the order payload, index, kind.
     */
    public TrackSelectionCallback(Object payload, int index, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 0 and 1 only null-check; any other kind needs payload to be an event time.
        switch (this.kind) {
            case 0:
                ((AnalyticsEventListener) obj).getClass();
                return;
            case 1:
                ((MraidContainer) obj).getClass();
                return;
            default:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.payload;
                AnalyticsListener listener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.m(eventTime, this.index, listener);
                return;
        }
    }

    @Override // io.bidmachine.media3.ui.TrackSelectionDialogBuilder.DialogCallback
    public final void onTracksSelected(boolean isDisabled, Map overrides) {
        // Ignores kind; payload must be a Player or the cast throws ClassCastException.
        TrackSelectionDialogBuilder.b((Player) this.payload, this.index, isDisabled, overrides);
    }
}
