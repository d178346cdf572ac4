package antivirusui;

/**
 * The header above scan results.
 */
public final class ScanHeader {
    private ScanHeader() {
    }

    /** Told when the header's action is pressed. */
    public interface Listener {
        void onAction();
    }
}
