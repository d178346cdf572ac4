// Stand-in for the media3 copy bundled with BidMachine (an outside SDK no registry serves): picks
// the tracks of a renderer that its format support allows.
package io.bidmachine.media3.exoplayer.trackselection;

import java.util.ArrayList;
import java.util.List;

import io.bidmachine.media3.common.TrackGroup;

public class DefaultTrackSelector {
    /** 4 is the media3 value for a format the renderer handles. */
    public static final int FORMAT_HANDLED = 4;

    public static class Parameters {
        public boolean exceedRendererCapabilitiesIfNecessary;
    }

    public static final class TrackInfo {
        private TrackInfo() {
        }

        public interface Factory {
            List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
        }
    }

    /** The indexes of the group's tracks the renderer handles (all of them when allowed to exceed). */
    public static List a(Parameters parameters, int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        ArrayList<Integer> tracks = new ArrayList<>();
        for (int i = 0; i < trackGroup.length && i < formatSupport.length; i++) {
            if (parameters.exceedRendererCapabilitiesIfNecessary || (formatSupport[i] & 7) == FORMAT_HANDLED) {
                tracks.add(i);
            }
        }
        return tracks;
    }
}
