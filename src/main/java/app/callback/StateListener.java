/*
 * Notifies one player listener, passed as obj, of a change read from a captured PlaybackState.
 * Kind 0 reports isPlaying, evaluated at call time, and every other kind sends the loading-state
 * callback before the isLoading flag.
 */
package app.callback;

import app.media.PlayerEventsPublisher;
import app.media.util.EventSet;

public final class StateListener implements EventSet.EventCallback {
    public final int type;
    public final PlaybackState playbackState;

    @Override
    public final void invoke(Object obj) {
        int i = this.type;
        PlaybackState state = this.playbackState;
        switch (i) {
            case 0:
                PlayerEventsPublisher.PlayerEventListener playerEventListener = (PlayerEventsPublisher.PlayerEventListener) obj;
                playerEventListener.onIsPlayingChanged(state.isPlaying());
                break;
            default:
                PlayerEventsPublisher.PlayerEventListener playerEventListener2 = (PlayerEventsPublisher.PlayerEventListener) obj;
                playerEventListener2.onLoadingStateChanged();
                playerEventListener2.onIsLoadingChanged(state.isLoading);
                break;
        }
    }

    /**
     * The snapshot is kept, so every invoke reports the same state.
     */
    public StateListener(PlaybackState playbackState, int type) {
        this.type = type;
        this.playbackState = playbackState;
    }
}
