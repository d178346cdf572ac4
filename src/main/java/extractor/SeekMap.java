package extractor;

/** Where a stream can be sought to. */
public interface SeekMap {
    /** The duration in microseconds, or -9223372036854775807 when unknown. */
    long getDurationUs();

    boolean isSeekable();

    /** A stream that cannot be sought in. */
    final class Unseekable implements SeekMap {
        private final long durationUs;

        public Unseekable(long durationUs) {
            this.durationUs = durationUs;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }

        @Override
        public boolean isSeekable() {
            return false;
        }
    }
}
