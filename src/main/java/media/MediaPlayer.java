package media;

/**
 * A media player's events.
 */
public final class MediaPlayer {
    private MediaPlayer() {
    }

    public interface Listener {
        void onRenderedFirstFrame();
    }
}
