package billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/**
 * Told the billing client's answer and the items it came with.
 */
public interface ResponseListener {
    void onResponse(BillingResult result, List<?> items);
}
