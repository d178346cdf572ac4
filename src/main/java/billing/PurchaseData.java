package billing;

/**
 * One purchase as the store reports it: its product, token and the store's JSON.
 */
public final class PurchaseData {
    public final String productId;
    public final String purchaseToken;
    public final String originalJson;

    public PurchaseData(String productId, String purchaseToken, String originalJson) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.originalJson = originalJson;
    }
}
