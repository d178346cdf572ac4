package games;

/**
 * A screen told that the chosen games were removed.
 */
public interface RemoveGameView {
    void onGameRemoved();
}
