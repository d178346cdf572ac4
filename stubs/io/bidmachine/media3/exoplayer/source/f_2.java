// Stand-in for BidMachine's internal class io.bidmachine.media3.exoplayer.source.f_2; only the members the code calls, which have nothing to do here.
package io.bidmachine.media3.exoplayer.source;

import io.bidmachine.media3.extractor.SeekMap;

public class f_2 {
    public static void a(f_2 source) {
    }

    public static void b(f_2 source) {
    }

    public static void c(f_2 source, SeekMap seekMap) {
    }

    public static void d(f_2 source) {
    }
}
