package source;

import java.util.Objects;

/**
 * Names of the media being loaded and played: a period of a media item is known by the uid of
 * its period in the timeline.
 */
public final class MediaSourceEvents {
    /** A period of a media item. */
    public static class PeriodId {
        public final Object periodUid;

        public PeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof PeriodId && Objects.equals(((PeriodId) o).periodUid, periodUid);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(periodUid);
        }
    }

    /** The period an event of the player is about. */
    public static final class MediaPeriodId extends PeriodId {
        public MediaPeriodId(Object periodUid) {
            super(periodUid);
        }
    }
}
