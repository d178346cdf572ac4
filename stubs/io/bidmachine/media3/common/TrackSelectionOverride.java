// Stand-in for the media3 copy bundled with BidMachine: the tracks forced for one track group.
package io.bidmachine.media3.common;

import android.os.Bundle;

public final class TrackSelectionOverride {
    public final int groupIndex;
    public final int[] trackIndices;

    public TrackSelectionOverride(int groupIndex, int... trackIndices) {
        this.groupIndex = groupIndex;
        this.trackIndices = trackIndices;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("groupIndex", groupIndex);
        bundle.putIntArray("trackIndices", trackIndices);
        return bundle;
    }
}
