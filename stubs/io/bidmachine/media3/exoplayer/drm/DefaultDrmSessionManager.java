// Stand-in for BidMachine's bundled media3 DefaultDrmSessionManager (not served on its own). Only
// the members the app calls.
package io.bidmachine.media3.exoplayer.drm;

public class DefaultDrmSessionManager {

    public static class f_2 {
        public static void a(DefaultDrmSession session) {
        }
    }

    /** A reference to a DRM session that can be released. */
    public static class d_2 {
        public boolean released;
        public io.bidmachine.media3.common.Format format;

        /** Acquires the session for the format. */
        public static void c(d_2 reference, io.bidmachine.media3.common.Format format) {
            reference.format = format;
            reference.released = false;
        }


        public static void b(d_2 reference) {
            reference.released = true;
        }
    }
}
