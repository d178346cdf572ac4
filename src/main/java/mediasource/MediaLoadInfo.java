package mediasource;

import android.net.Uri;

/**
 * One load of media data: what was loaded, how much and how long it took.
 */
public final class MediaLoadInfo {
    public final Uri uri;
    public final long bytesLoaded;
    public final long loadDurationMs;

    public MediaLoadInfo(Uri uri, long bytesLoaded, long loadDurationMs) {
        this.uri = uri;
        this.bytesLoaded = bytesLoaded;
        this.loadDurationMs = loadDurationMs;
    }
}
