package purchase;

import billing.PurchaseInfo;

/**
 * Told how a purchase ended.
 */
public interface PurchaseCallback {
    /** pausedSkuId is the product of a paused stored license, else null. */
    void onResult(String skuGroup, PurchaseInfo purchase, String pausedSkuId);
}
