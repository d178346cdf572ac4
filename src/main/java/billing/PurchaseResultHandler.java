package billing;

/**
 * Takes the result of a purchase flow.
 */
public interface PurchaseResultHandler {
    void deliverResult(int code, String details, PurchaseData data, PurchaseOptions options);

    /** A result kept until it can be delivered. */
    final class PendingPurchaseResult {
        public final int code;
        public final String details;

        public PendingPurchaseResult(int code, String details) {
            this.code = code;
            this.details = details;
        }
    }
}
