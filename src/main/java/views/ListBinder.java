package views;

/**
 * Binds a list to its view.
 */
public final class ListBinder {
    private ListBinder() {
    }

    /** Decides for one value, a touch or an item, whether it is handled. */
    public interface Callback {
        boolean handleTouch(Object arg);
    }
}
