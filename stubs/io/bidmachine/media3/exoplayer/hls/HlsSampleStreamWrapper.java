// Stand-in for BidMachine's bundled media3 HlsSampleStreamWrapper (not served on its own). Only
// the members the app calls.
package io.bidmachine.media3.exoplayer.hls;

public class HlsSampleStreamWrapper {
    public static void b(HlsSampleStreamWrapper wrapper) {
    }


    public interface Callback {
        void onPrepared();
    }
}
