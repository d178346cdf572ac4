package app.dispatch;

/** The events of a playback engine. */
public final class PlaybackEvents {
    private PlaybackEvents() {
    }

    /** Told when the playback info changed. */
    public interface Listener {
        void onPlaybackInfoChanged(PlaybackInfo playbackInfo);
    }
}
