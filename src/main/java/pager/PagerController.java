package pager;

/**
 * Controls a pager of screens.
 */
public final class PagerController {
    private PagerController() {
    }

    /** Listens to the pager. */
    public interface Callback {
    }
}
