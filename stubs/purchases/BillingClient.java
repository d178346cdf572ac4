package purchases;

import android.app.Activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import billing.ResponseListener;
import products.ProductDetails;
import products.ProductQuery;

// Stand-in for Play Billing's BillingClient, answering as the store does for a user who has paid
// nothing: it has no catalogue, so each product asked for is offered at a placeholder price of
// 1.00 USD; it knows no purchase; a purchase flow ends unpaid; a consume answers unavailable.
public final class BillingClient {
    public interface ConsumeListener {
        void onConsumeResponse(BillingResult result, String purchaseToken);
    }

    public void consume(ConsumeRequest request, ConsumeListener listener) {
        listener.onConsumeResponse(new BillingResult(3, "Billing is unavailable"), request.purchaseToken);
    }

    public void queryProductDetailsAsync(ProductQuery query, ResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (String productId : query.productIds) {
            if ("subs".equals(query.productType)) {
                ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase(1000000L, "USD", "$1.00", null, 0, 1);
                details.add(new ProductDetails(productId, "subs", Collections.singletonList(new ProductDetails.SubscriptionOfferDetails(
                        productId, null, "", new ProductDetails.PricingPhases(Collections.singletonList(phase)))), null));
            } else {
                details.add(new ProductDetails(productId, "inapp", null, new ProductDetails.OneTimePurchaseOfferDetails(1000000L, "USD")));
            }
        }
        listener.onResponse(new BillingResult(0, ""), details);
    }

    public void queryPurchasesAsync(String productType, ResponseListener listener) {
        listener.onResponse(new BillingResult(0, ""), new ArrayList<Purchase>());
    }

    public void launchBillingFlow(Activity activity, ProductDetails productDetails, String offerToken,
                                  PurchaseResultListener listener) {
        listener.onPurchaseResult(new BillingResult(1, "User canceled"), null);
    }
}
