package playback;

/**
 * The media sources of a playlist, each held until it is released.
 */
public final class SourceList {
    /** A source that holds resources until released. */
    public interface Source {
        void release();
    }

    public static final class Holder {
        public final Source source;

        public Holder(Source source) {
            this.source = source;
        }
    }
}
