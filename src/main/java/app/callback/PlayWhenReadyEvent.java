/*
 * Delivers one play-when-ready change to the listener type that the selector names. For 0 and 1
 * the int value goes along with the playWhenReady flag read from the payload. Any other selector
 * hands the event time, value and listener to DefaultAnalyticsCollector.S. One class serves three
 * callback interfaces, so an instance can be queued in any of the matching listener collections.
 */
package app.callback;

import app.media.util.EventSet;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import app.media.PlayerEventsPublisher;

import player.PlayerEvents;
import playback.PlayerStateHolder;

import registry.ListenerRegistry;

/**
 * Forwards a play-when-ready change to the listener type chosen by {@code selector}.
 */
public final class PlayWhenReadyEvent implements EventSet.EventCallback, ListenerRegistry.ListenerCallback, ListenerSet.Event {

    public final int selector;

    /**
     * Type depends on selector: PlaybackState for 0, PlayerStateHolder for 1, otherwise the
     * analytics event time.
     */
    public final Object payload;

    /**
     * Forwarded unchanged in every branch; this class never interprets it.
     */
    public final int value;

    public PlayWhenReadyEvent(Object payload, int value, int selector) {
        this.selector = selector;
        this.payload = payload;
        this.value = value;
    }

    @Override
    public void invoke(final Object listener) {
        int selector = this.selector;
        int value = this.value;
        Object payload = this.payload;

        switch (selector) {
            case 0:
                final PlaybackState playerHolder = (PlaybackState) payload;
                ((PlayerEventsPublisher.PlayerEventListener) listener)
                        .onPlayWhenReadyChanged(playerHolder.playWhenReady, value);
                return;
            case 1:
                final PlayerStateHolder playerStateHolder = (PlayerStateHolder) payload;
                ((PlayerEvents.PlayerListener) listener)
                        .onPlayWhenReadyChanged(playerStateHolder.playWhenReady, value);
                return;
            // Every selector other than 0 or 1 lands here, so a wrong selector shows up as a
            // ClassCastException on the payload or listener instead of being ignored.
            default:
                DefaultAnalyticsCollector.S((AnalyticsListener.EventTime) payload, value, (AnalyticsListener) listener);
        }
    }
}
