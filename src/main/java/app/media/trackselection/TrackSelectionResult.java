package app.media.trackselection;

/**
 * The tracks a track selector picked, one per renderer (null where a renderer gets none).
 */
public final class TrackSelectionResult {
    public final Object[] selections;

    public TrackSelectionResult(Object[] selections) {
        this.selections = selections;
    }
}
