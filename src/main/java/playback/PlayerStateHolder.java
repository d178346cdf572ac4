package playback;

/**
 * What a player is doing: its state (idle, buffering, ready, ended) and whether it plays once
 * ready. state and playbackState hold the same value.
 */
public final class PlayerStateHolder {
    public final int playbackState;
    public final int state;
    public final boolean playWhenReady;

    public PlayerStateHolder(int playbackState, boolean playWhenReady) {
        this.playbackState = playbackState;
        this.state = playbackState;
        this.playWhenReady = playWhenReady;
    }
}
