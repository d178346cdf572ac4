// Stand-in for an internal class of the media3 copy bundled with BidMachine (an outside SDK no
// registry serves): the player's playback state as listeners are told it.
package io.bidmachine.media3.exoplayer;

public final class w_2 {
    public final int playbackState;
    public boolean playWhenReady;
    public int playWhenReadyChangeReason;

    public w_2(int playbackState) {
        this.playbackState = playbackState;
    }
}
