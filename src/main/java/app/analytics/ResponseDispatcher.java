package app.analytics;

import com.android.billingclient.api.BillingResult;

import billing.PurchaseTracking;
import purchases.BillingClient;

/**
 * Hears the store's answers; kind 10 tells a purchase's consume callback whether its token was
 * consumed.
 */
public final class ResponseDispatcher implements BillingClient.ConsumeListener {
    public final int kind;
    public final Object arg1, arg2;

    public ResponseDispatcher(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void onConsumeResponse(BillingResult result, String purchaseToken) {
        ((PurchaseTracking.ConsumeCallback) arg2).onAcknowledged((String) arg1, result.getResponseCode() == 0);
    }
}
