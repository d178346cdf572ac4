package app.media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The media items a player plays, in order; EMPTY when nothing is loaded.
 */
public final class PlayerTimeline {
    public static final PlayerTimeline EMPTY = new PlayerTimeline(Collections.emptyList());

    public final List<Object> periodUids;

    public PlayerTimeline(List<Object> periodUids) {
        this.periodUids = new ArrayList<>(periodUids);
    }

    public boolean isEmpty() {
        return periodUids.isEmpty();
    }

    public int getPeriodCount() {
        return periodUids.size();
    }
}
