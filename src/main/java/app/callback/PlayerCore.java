package app.callback;

/**
 * A media player's core; playbackInfo holds its current status.
 */
public class PlayerCore {
    /** The player's status, as reported to its listeners. */
    public static final class PlaybackInfo {
        public int status;
    }

    public final PlaybackInfo playbackInfo = new PlaybackInfo();
}
