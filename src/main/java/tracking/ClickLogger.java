package tracking;

/**
 * Held by the video list screen for its click events.
 */
public final class ClickLogger {
}
