package app.purchase;

/**
 * The purchase client's kinds of purchase.
 */
public final class PurchaseClient {
    private PurchaseClient() {
    }

    public enum PurchaseType {
        INAPP,
        SUBS
    }
}
