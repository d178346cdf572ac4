package app.media.source;

/**
 * The events of a media source.
 */
public final class SourceEvents {
    private SourceEvents() {
    }

    /** Listens to a media source. */
    public interface Callback {
    }
}
