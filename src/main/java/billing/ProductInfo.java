package billing;

import products.ProductDetails;

/**
 * What the store sells under one product id: the price and period, the offer bought with it, and
 * for subscriptions the free trial and the introductory price if the offer has them.
 */
public final class ProductInfo {
    public final Price price;
    public final BillingPeriod period;
    public final ProductDetails productDetails;
    public final OfferInfo.Details offer;
    public final boolean hasFreeTrial;
    public final BillingPeriod trialPeriod;
    public final boolean hasIntroPrice;
    public final BillingPeriod introPeriod;
    public final Price introPrice;
    public final int introCycleCount;

    public ProductInfo(Price price, BillingPeriod period, ProductDetails productDetails, OfferInfo.Details offer) {
        this(price, period, productDetails, offer, false, null, false, null, null, 0);
    }

    public ProductInfo(Price price, BillingPeriod period, ProductDetails productDetails, OfferInfo.Details offer,
                       boolean hasFreeTrial, BillingPeriod trialPeriod, boolean hasIntroPrice,
                       BillingPeriod introPeriod, Price introPrice, int introCycleCount) {
        this.price = price;
        this.period = period;
        this.productDetails = productDetails;
        this.offer = offer;
        this.hasFreeTrial = hasFreeTrial;
        this.trialPeriod = trialPeriod;
        this.hasIntroPrice = hasIntroPrice;
        this.introPeriod = introPeriod;
        this.introPrice = introPrice;
        this.introCycleCount = introCycleCount;
    }
}
