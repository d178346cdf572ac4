package scan;

/**
 * Runs a scan.
 */
public final class ScanController {
    private ScanController() {
    }

    /** Told when the scan may go on. */
    public interface Listener {
        void a();
    }
}
