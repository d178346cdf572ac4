/*
 * Declares the three callbacks a player listener receives: an int playback state, a controls
 * object and a PlayerEvent.
 */
package exoplayer;

import exodata.PlayerEvent;

/**
 * What a player tells its listeners.
 */
public final class PlayerContract {
    private PlayerContract() {
    }

    public interface Listener {
        void onPlaybackStateChanged(int playbackState);

        void onControlsChanged(Object controls);

        void onPlayerEvent(PlayerEvent event);
    }
}
