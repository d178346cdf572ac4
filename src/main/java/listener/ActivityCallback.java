package listener;

/**
 * A callback that belongs to one activity and holds it.
 */
public interface ActivityCallback {
}
