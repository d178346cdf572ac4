package exodata;

/**
 * An event a player reports to its listeners.
 */
public final class PlayerEvent {
    public final int type;

    public PlayerEvent(int type) {
        this.type = type;
    }
}
