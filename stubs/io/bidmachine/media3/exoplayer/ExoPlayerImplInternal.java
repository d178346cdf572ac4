// Stand-in for the media3 copy bundled with BidMachine: the player's internal thread and the
package io.bidmachine.media3.exoplayer;

// playback updates it reports.
public final class ExoPlayerImplInternal {

    /** A change of playback info waiting to be handed to the player. */
    public static final class PlaybackInfoUpdate {
        public int operationAcks;
        public boolean positionDiscontinuity;
        public int discontinuityReason;

        public void incrementPendingOperationAcks(int count) {
            operationAcks += count;
        }
    }

    /** Delivers the message on the player's thread: it counts as processed and delivered. */
    public static void a(ExoPlayerImplInternal player, PlayerMessage message) {
        message.markAsProcessed(true);
    }
}
