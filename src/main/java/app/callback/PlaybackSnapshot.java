package app.callback;

/**
 * The playback state at one moment.
 */
public final class PlaybackSnapshot {
    public final int state;

    public PlaybackSnapshot(int state) {
        this.state = state;
    }
}
