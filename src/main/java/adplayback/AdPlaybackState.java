package adplayback;

import android.os.Bundle;

import bundling.Bundleable;

/**
 * Where ads are placed in a piece of content: the ad groups, the position to resume at and the
 * content duration in microseconds, and how many groups were removed.
 */
public final class AdPlaybackState implements Bundleable {
    public static final AdPlaybackState NONE = new AdPlaybackState(null, new AdGroup[0], 0L, -9223372036854775807L, 0);

    public final Object adsId;
    public final AdGroup[] adGroups;
    public final long adResumePositionUs;
    public final long contentDurationUs;
    public final int removedAdGroupCount;

    public AdPlaybackState(Object adsId, AdGroup[] adGroups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
        this.adsId = adsId;
        this.adGroups = adGroups;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        this.removedAdGroupCount = removedAdGroupCount;
    }

    /** One group of ads played at the same position, in microseconds. */
    public static final class AdGroup implements Bundleable {
        public static final Bundleable.Creator CREATOR = bundle -> new AdGroup(bundle.getLong(Integer.toString(0, 36)));

        public final long timeUs;

        public AdGroup(long timeUs) {
            this.timeUs = timeUs;
        }
    }
}
