/*
 * Immutable value holding a player state code and the play-when-ready flag, compared on both
 * fields.
 */
package app.dispatch;

/** The state of playback: its player state and whether it plays when ready. */
public final class PlaybackInfo {
    public final int playbackState;
    public final boolean playWhenReady;

    public PlaybackInfo(int playbackState, boolean playWhenReady) {
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PlaybackInfo)) {
            return false;
        }
        PlaybackInfo other = (PlaybackInfo) o;
        return playbackState == other.playbackState && playWhenReady == other.playWhenReady;
    }

    @Override
    public int hashCode() {
        // Equal objects get equal hashes. For example, state 3 with playWhenReady true hashes to
        // 3*31+1 = 94.
        return playbackState * 31 + (playWhenReady ? 1 : 0);
    }
}
