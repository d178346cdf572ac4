package player;

/**
 * The listeners of a player.
 */
public final class PlayerListeners {
    private PlayerListeners() {
    }

    /** Delivers one event to one listener. */
    public interface Event {
        void invoke(Object listener);
    }
}
