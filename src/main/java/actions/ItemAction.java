package actions;

/**
 * An action run for an item, with nothing passed in.
 */
public interface ItemAction {
    void onAction();
}
