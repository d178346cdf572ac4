package app.source;

/**
 * A media source split into periods.
 */
public final class PeriodSource {
    private PeriodSource() {
    }

    /** Names one period of a media source. */
    public static final class MediaPeriodId {
        public final Object periodUid;

        public MediaPeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }
    }
}
