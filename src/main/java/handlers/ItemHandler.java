package handlers;

/**
 * Handles an item's action, with nothing passed in.
 */
public interface ItemHandler {
    void onAction();
}
