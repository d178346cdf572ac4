package purchases;

import com.android.billingclient.api.BillingResult;

// Stand-in for Play Billing's BillingClient: no store is connected, so every consume answers unavailable.
public final class BillingClient {
    public interface ConsumeListener {
        void onConsumeResponse(BillingResult result, String purchaseToken);
    }

    public void consume(ConsumeRequest request, ConsumeListener listener) {
        listener.onConsumeResponse(new BillingResult(3, "Billing is unavailable"), request.purchaseToken);
    }
}
