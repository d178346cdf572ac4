// Stand-in for BidMachine's bundled media3 SimpleBasePlayer (an outside SDK no registry serves):
// the events it hands its listeners.
package io.bidmachine.media3.common;

public abstract class SimpleBasePlayer implements Player {
    /** Tells a listener the tracks. */
    public static void h(Tracks tracks, Player.Listener listener) {
        listener.onTracksChanged(tracks);
    }

    /** Tells a listener which events happened on the player. */
    public static void a0(SimpleBasePlayer player, Player.Listener listener, FlagSet events) {
        listener.onEvents(player, events);
    }

    public static void O(MediaMetadata metadata, Player.Listener listener) {
        listener.onMediaMetadataChanged(metadata);
    }
}
