package player;

/**
 * Hands player events on after the current one is done; STATE is its idle state.
 */
public final class DelayedDispatcher {
    public static final int STATE = 0;
}
