package callbacks;

/**
 * Marks a screen that hosts the app's own callbacks.
 */
public interface ActivityCallbacks {
}
