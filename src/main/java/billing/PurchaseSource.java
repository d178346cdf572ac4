package billing;

/**
 * A source of purchase state; its callback hears when a check has finished.
 */
public final class PurchaseSource {
    public interface Callback {
        void onCheckFinished(boolean result);
    }
}
