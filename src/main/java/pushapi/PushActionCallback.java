package pushapi;

/**
 * Marks what acts on a push message's tapped action.
 */
public interface PushActionCallback {
}
