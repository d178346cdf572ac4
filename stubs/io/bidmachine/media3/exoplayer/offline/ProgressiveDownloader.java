// Stand-in for BidMachine's internal class io.bidmachine.media3.exoplayer.offline.ProgressiveDownloader (an outside SDK no registry serves); only the members the code calls.
package io.bidmachine.media3.exoplayer.offline;

/** Downloads a progressive stream and keeps how much of it is cached. */
public class ProgressiveDownloader {
    public long contentLength;
    public long bytesCached;

    public static void a(ProgressiveDownloader downloader, long contentLength, long bytesCached, long newBytesCached) {
        downloader.contentLength = contentLength;
        downloader.bytesCached = bytesCached;
    }
}
