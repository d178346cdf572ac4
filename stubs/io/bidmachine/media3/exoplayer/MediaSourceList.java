// Stand-in for BidMachine's internal class io.bidmachine.media3.exoplayer.MediaSourceList; only the members the code calls, which have nothing to do here.
package io.bidmachine.media3.exoplayer;

import android.util.Pair;

public class MediaSourceList {
    public static class a_2 {
        public static void b(a_2 holder, Pair pair) {
        }

        public static void e(a_2 holder, Pair pair) {
        }

        public static void g(a_2 holder, Pair pair, int state) {
        }

        public static void l(a_2 holder, Pair pair, io.bidmachine.media3.exoplayer.source.MediaLoadData mediaLoadData) {
        }
    }
}
