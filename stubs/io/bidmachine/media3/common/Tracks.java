// Stand-in for BidMachine's bundled media3 Tracks (an outside SDK no registry serves): the track
// groups a player offers.
package io.bidmachine.media3.common;

import java.util.ArrayList;
import java.util.List;

public final class Tracks {
    public final List<TrackGroup> groups = new ArrayList<>();

    public boolean isEmpty() {
        return groups.isEmpty();
    }
}
