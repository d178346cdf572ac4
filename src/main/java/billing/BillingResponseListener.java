package billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/**
 * Takes the store's answer to a billing request and the items it returned.
 */
public interface BillingResponseListener {
    void onResponse(BillingResult billingResult, List list);
}
