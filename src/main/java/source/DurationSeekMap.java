package source;

import extractor.SeekMap;

/** A seek map that takes its duration from the period. */
public final class DurationSeekMap implements SeekMap {
    public final LoadingPeriod period;
    public final SeekMap wrapped;

    public DurationSeekMap(LoadingPeriod period, SeekMap wrapped) {
        this.period = period;
        this.wrapped = wrapped;
    }

    @Override
    public long getDurationUs() {
        return period.durationUs;
    }

    @Override
    public boolean isSeekable() {
        return wrapped.isSeekable();
    }
}
