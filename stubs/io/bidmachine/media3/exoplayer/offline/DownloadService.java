// Stand-in for BidMachine's internal class io.bidmachine.media3.exoplayer.offline.DownloadService; only the members the code calls, which have nothing to do here.
package io.bidmachine.media3.exoplayer.offline;

public abstract class DownloadService {
    public static class c_2 {
        public static void a(c_2 tracker) {
        }
    }
}
