package pricing;

import android.content.Context;

import billing.BillingPeriod;
import billing.PriceInfo;
import billing.ProductItem;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * Texts of an upgrade screen: a price with its period, the claim under the button and the
 * purchase details.
 */
public final class PriceTextHelper {
    /** "$9.99 / month"; a lifetime price is shown as it is. */
    public static String formatPrice(Context context, BillingPeriod period, String priceText) {
        if (period == null || period.unit == BillingPeriod.Unit.LIFETIME) {
            return priceText;
        }
        return context.getString(R.string.price_per_period, priceText, periodText(context, period));
    }

    public static String periodText(Context context, BillingPeriod period) {
        switch (period.unit) {
            case DAY:
                return context.getResources().getQuantityString(R.plurals.period_days, period.count, period.count);
            case WEEK:
                return context.getResources().getQuantityString(R.plurals.period_weeks, period.count, period.count);
            case MONTH:
                return context.getResources().getQuantityString(R.plurals.period_months, period.count, period.count);
            case YEAR:
                return context.getResources().getQuantityString(R.plurals.period_years, period.count, period.count);
            default:
                return context.getString(R.string.lifetime);
        }
    }

    /** For a free trial: what is charged once it ends; empty otherwise. */
    public static String getClaimText(Context context, ProductItem item) {
        PriceInfo priceInfo = item == null ? null : item.getPriceInfo();
        if (priceInfo == null || !item.supportsFreeTrial()) {
            return "";
        }
        return context.getString(R.string.claim_after_trial, item.getFreeTrialDays(),
                formatPrice(context, item.getBillingPeriod(), priceInfo.priceText));
    }

    /** How the purchase renews, or that it is paid once. */
    public static String getDetailsText(Context context, ProductItem item) {
        PriceInfo priceInfo = item == null ? null : item.getPriceInfo();
        if (priceInfo == null) {
            return "";
        }
        if (!item.isSubscription()) {
            return context.getString(R.string.details_one_time_purchase, priceInfo.priceText);
        }
        return context.getString(R.string.details_subscription, formatPrice(context, item.getBillingPeriod(), priceInfo.priceText));
    }
}
