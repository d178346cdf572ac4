package components;

/**
 * A component that becomes available later.
 */
public final class PendingComponent {
    private PendingComponent() {
    }

    /** Told when the component is available. */
    public interface Handler {
        void handle(ValueProvider provider);
    }
}
