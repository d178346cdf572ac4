package player;

/**
 * Controls a player and keeps the state it last reported.
 */
public final class PlayerController {
    public int currentState;

    /** Told of the player's changes on behalf of its controller. */
    public final class InternalListener {
        public final PlayerController outer = PlayerController.this;
    }
}
