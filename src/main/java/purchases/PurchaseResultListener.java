package purchases;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/**
 * Told of the purchases a purchase flow returned.
 */
public interface PurchaseResultListener {
    void onPurchaseResult(BillingResult billingResult, List purchases);
}
