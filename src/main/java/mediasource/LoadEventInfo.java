package mediasource;

import android.net.Uri;

/**
 * One load task: its id, what it loads and when it started.
 */
public final class LoadEventInfo {
    public final long loadTaskId;
    public final Uri uri;
    public final long elapsedRealtimeMs;

    public LoadEventInfo(long loadTaskId, Uri uri, long elapsedRealtimeMs) {
        this.loadTaskId = loadTaskId;
        this.uri = uri;
        this.elapsedRealtimeMs = elapsedRealtimeMs;
    }
}
