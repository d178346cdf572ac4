/*
 * Builds the parameter map for a purchase event from IapRevenueData. currency and sku_id go
 * through orDefault with fallbacks "USD" and "unknown", and the other values are put as they are,
 * so iap_type and scene may be null.
 */
package analytics;

import java.util.HashMap;

import utils.FileSizeFormatter;

public final class PurchaseParams extends HashMap<String, Object> {
    public PurchaseParams(IapRevenueData data) {
        this.put("currency", FileSizeFormatter.orDefault(data.currency, "USD"));
        this.put("value", data.revenue);
        this.put("sku_id", FileSizeFormatter.orDefault(data.skuId, "unknown"));
        this.put("iap_type", data.iapType);
        this.put("scene", data.scene);

        this.put("free_trial", data.isFreeTrial);
        this.put("discount_offer", data.isDiscountOffer);
        this.put("estimate_value", data.estimateRevenue);
    }
}
