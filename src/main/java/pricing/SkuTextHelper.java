package pricing;

import android.content.Context;

import billing.Sku;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * The texts shown under the buy button for a product.
 */
public final class SkuTextHelper {

    /** What the offer gives: the free days then the price, or nothing without a trial. */
    public static String getOfferFullTips(Context context, Sku sku) {
        if (!sku.hasFreeTrial()) {
            return null;
        }
        return context.getString(R.string.th_text_free_trial_then_price, sku.freeTrialDays, sku.priceText);
    }

    /** The price the user agrees to pay. */
    public static String getClaimText(Context context, Sku sku) {
        if (sku.priceText == null) {
            return null;
        }
        return context.getString(R.string.th_text_claim_price, sku.priceText);
    }

    private SkuTextHelper() {
    }
}
