package sharedui;

/**
 * Marks a screen that hosts dialogs of its own.
 */
public interface HostView {
}
