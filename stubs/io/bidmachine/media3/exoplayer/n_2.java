// Stand-in for an internal class of the media3 copy bundled with BidMachine: the player that
package io.bidmachine.media3.exoplayer;

// takes the playback updates of its internal thread.
public class n_2 {
    public int pendingOperationAcks;
    public ExoPlayerImplInternal.PlaybackInfoUpdate lastPlaybackInfoUpdate;

    /** Takes an update of the internal thread: counts its acknowledged operations and keeps it. */
    public static void u(n_2 player, ExoPlayerImplInternal.PlaybackInfoUpdate update) {
        player.pendingOperationAcks -= update.operationAcks;
        player.lastPlaybackInfoUpdate = update;
    }
}
