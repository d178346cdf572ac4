package itemlist;

/**
 * Loads a list of items.
 */
public final class ListController {
    private ListController() {
    }

    /** Takes the loaded list. */
    public interface Callback {
        void accept(Object list);
    }
}
