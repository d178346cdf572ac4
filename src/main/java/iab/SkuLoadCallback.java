package iab;

import billing.BillingError;

/** Told when the products of the upgrade screen could not be loaded. */
public interface SkuLoadCallback {
    void onSkuLoadFailed(BillingError cause);
}
