package purchase;

/**
 * Told how a purchase ended.
 */
public interface PurchaseCallback {
}
