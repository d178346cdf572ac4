// Stand-in for BidMachine's bundled media3 DashMediaSource (not served on its own). Only the
// members the app calls.
package io.bidmachine.media3.exoplayer.dash;

public class DashMediaSource {
    public boolean manifestRefreshRequested;

    /** Asks for the manifest to be loaded again. */
    public static void b(DashMediaSource source) {
        source.manifestRefreshRequested = true;
    }
}
