// Stand-in for BidMachine's internal class io.bidmachine.media3.datasource.cache.CacheWriter (an outside SDK no registry serves); only the members the code calls.
package io.bidmachine.media3.datasource.cache;

public class CacheWriter {
    /** Told how much of the content is cached. */
    public interface ProgressListener {
        void onProgress(long requestLength, long bytesCached, long newBytesCached);
    }
}
