// Stand-in for BidMachine's bundled media3 StreamVolumeManager (BidMachine SDK, not served here):
// follows the volume of one audio stream.
package io.bidmachine.media3.exoplayer;

public final class StreamVolumeManager {
    public int volume;
    public boolean muted;

    /** The volume change receiver's work: read the stream's state again. */
    public static final class b_2 {
        public static void a(StreamVolumeManager manager) {
            manager.muted = manager.volume == 0;
        }
    }
}
