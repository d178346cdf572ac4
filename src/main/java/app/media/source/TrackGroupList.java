package app.media.source;

import java.util.Collections;
import java.util.List;

/**
 * The track groups a media period exposes; EMPTY when there are none.
 */
public final class TrackGroupList {
    public static final TrackGroupList EMPTY = new TrackGroupList(Collections.emptyList());

    public final List<Object> groups;

    public TrackGroupList(List<Object> groups) {
        this.groups = groups;
    }
}
