// Stand-in for BidMachine's internal class io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource; only the members the code calls, which have nothing to do here.
package io.bidmachine.media3.exoplayer.source.ads;

public class AdsMediaSource {
    public static class c_2 {
        public static void a(c_2 listener, Object adPlaybackState) {
        }
    }

    public static void b(AdsMediaSource source, c_2 loader) {
    }

    public static void c(AdsMediaSource source, c_2 loader) {
    }
}
