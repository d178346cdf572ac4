// Stand-in for BidMachine's bundled media3 DashMediaSource (not served on its own). Only the
// members the app calls.
package io.bidmachine.media3.exoplayer.dash;

public class DashMediaSource {
    public boolean manifestRefreshRequested;

    public boolean manifestLoading;

    /** Starts loading the manifest. */
    public static void a(DashMediaSource source) {
        source.manifestLoading = true;
    }

    /** Asks for the manifest to be loaded again. */
    public static void b(DashMediaSource source) {
        source.manifestRefreshRequested = true;
    }
}
