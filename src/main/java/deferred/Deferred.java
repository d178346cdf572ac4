package deferred;

/**
 * A component that may become available later.
 */
public final class Deferred {
    private Deferred() {
    }

    /** Told when the component is available. */
    public interface Handler {
        void onAvailable(Provider handle);
    }
}
