// Stand-in for media3's MediaSource (androidx.media3 is not served by the registry here).
package androidx.media3.exoplayer.source;

import androidx.media3.common.MediaItem;

/** The media a player is given to play. */
public interface MediaSource {
    MediaItem getMediaItem();
}
