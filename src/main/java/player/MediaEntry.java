package player;

import android.net.Uri;

/**
 * One item of a play list: its id and where it plays from.
 */
public final class MediaEntry {
    public final String mediaId;
    public final Uri uri;

    public MediaEntry(String mediaId, Uri uri) {
        this.mediaId = mediaId;
        this.uri = uri;
    }
}
