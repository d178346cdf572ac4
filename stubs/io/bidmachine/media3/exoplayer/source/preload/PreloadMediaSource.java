// Stand-in for BidMachine's bundled media3 PreloadMediaSource (an outside SDK no registry serves);
// c and c_2.a are its internal steps under their shipped names.
package io.bidmachine.media3.exoplayer.source.preload;

import io.bidmachine.media3.exoplayer.source.MediaPeriod;

/** A media source loaded ahead of playback; it can be released before it plays. */
public class PreloadMediaSource {
    public boolean released;
    public MediaPeriod preparedPeriod;

    /** Drops what was preloaded. */
    public static void c(PreloadMediaSource source) {
        source.released = true;
        source.preparedPeriod = null;
    }

    /** Told when the preloaded period is prepared. */
    public static class c_2 {
        public final PreloadMediaSource source;

        public c_2(PreloadMediaSource source) {
            this.source = source;
        }

        public static void a(c_2 callback, MediaPeriod period) {
            if (!callback.source.released) {
                callback.source.preparedPeriod = period;
            }
        }
    }
}
