package playback;

/**
 * Default codes of the player.
 */
public final class PlayerConstants {
    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_VALUE = 0;

    private PlayerConstants() {
    }
}
