package billing;

import product.PriceCurrency;

/**
 * A product offered on an upgrade screen, as the sku config names it, with its store price once
 * loaded: a subscription with its period, or a one-time (lifetime) purchase.
 */
public class ProductItem {
    public final String productId;
    /** "subs" or "iap". */
    public final String itemType;
    public final BillingPeriod period;
    public final boolean supportFreeTrial;
    public final int freeTrialDays;
    /** The discount shown against the full price, as a fraction (0.7 is 70%); 0 for none. */
    public final double discountRate;
    /** The store's price and offer; null until the store answers. */
    public ProductInfo productInfo;

    public ProductItem(String productId, String itemType, BillingPeriod period, boolean supportFreeTrial,
                       int freeTrialDays, double discountRate) {
        this.productId = productId;
        this.itemType = itemType;
        this.period = period;
        this.supportFreeTrial = supportFreeTrial;
        this.freeTrialDays = freeTrialDays;
        this.discountRate = discountRate;
    }

    public boolean isSubscription() {
        return "subs".equals(itemType);
    }

    public PriceInfo getPriceInfo() {
        return productInfo == null ? null : new PriceInfo(productInfo.price);
    }

    /** The subscription period, or a lifetime period for a one-time purchase. */
    public BillingPeriod getBillingPeriod() {
        if (productInfo != null && productInfo.period != null) {
            return productInfo.period;
        }
        return period != null ? period : new BillingPeriod(BillingPeriod.Unit.LIFETIME, 1);
    }

    public PriceCurrency getCurrency() {
        return productInfo == null ? null : new PriceCurrency(productInfo.price.currencyCode);
    }

    public boolean supportsFreeTrial() {
        return isSubscription() && (supportFreeTrial || (productInfo != null && productInfo.hasFreeTrial));
    }

    public boolean hasFreeTrial() {
        return supportsFreeTrial();
    }

    public boolean isTrialEnabled() {
        return supportsFreeTrial();
    }

    public int getFreeTrialDays() {
        if (productInfo != null && productInfo.hasFreeTrial && productInfo.trialPeriod != null) {
            return productInfo.trialPeriod.getDays();
        }
        return freeTrialDays;
    }

    public int getTrialDays() {
        return getFreeTrialDays();
    }

    public boolean hasDiscount() {
        return discountRate > 0 && discountRate < 1;
    }
}
