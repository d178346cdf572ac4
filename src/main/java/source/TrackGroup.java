package source;

import bundling.Bundleable;
import media.ErrorInfo;

/**
 * A group of tracks with the same content, each described by its format.
 */
public final class TrackGroup implements Bundleable {
    public final String id;
    public final ErrorInfo[] formats;

    public TrackGroup(String id, ErrorInfo... formats) {
        this.id = id;
        this.formats = formats;
    }
}
