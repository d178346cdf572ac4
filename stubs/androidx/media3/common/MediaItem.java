// Stand-in for media3's MediaItem (androidx.media3 is not served by the registry here).
package androidx.media3.common;

import android.net.Uri;

/** One piece of media to play, known by its URI. */
public final class MediaItem {
    public final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }
}
