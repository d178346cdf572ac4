/*
 * Immutable record of one in-app purchase. trackPurchase hands it to PurchaseParams to build event
 * parameters, and toString gives a single-line debug form.
 */
package analytics;

public final class IapRevenueData {

    public final String currency;

    public final double revenue;

    public final double estimateRevenue;

    public final String skuId;

    public final String iapType;

    public final boolean isFreeTrial;

    public final boolean isDiscountOffer;

    public final String scene;

    /**
     * Kept as a plain Object, printed by toString and not included by PurchaseParams.
     */
    public final Object purchaseObj;

    /**
     * The argument order differs from the field order: scene comes before the two flags, and
     * estimateRevenue comes just before purchaseObj, so positional callers must follow this order.
     */
    public IapRevenueData(String currency, double revenue, String skuId, String iapType, String scene, boolean isFreeTrial, boolean isDiscountOffer, double estimateRevenue, Object purchaseObj) {
        this.currency = currency;
        this.revenue = revenue;
        this.skuId = skuId;
        this.iapType = iapType;
        this.isFreeTrial = isFreeTrial;
        this.isDiscountOffer = isDiscountOffer;
        this.estimateRevenue = estimateRevenue;
        this.scene = scene;
        this.purchaseObj = purchaseObj;
    }

    /**
     * String fields are wrapped in single quotes while numbers, flags and purchaseObj are not, and
     * a null field prints as null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("IAPRevenueData{currency='");
        sb.append(this.currency);
        sb.append("', revenue=");
        double revenueValue = this.revenue;
        sb.append(revenueValue);
        sb.append(", estimateRevenue=");
        double estimateValue = this.estimateRevenue;
        sb.append(estimateValue);
        sb.append(", skuId='");
        sb.append(this.skuId);
        sb.append("', iapType='");
        sb.append(this.iapType);
        sb.append("', isFreeTrial=");
        sb.append(this.isFreeTrial);
        sb.append(", isDiscountOffer=");
        sb.append(this.isDiscountOffer);
        sb.append(", scene='");
        sb.append(this.scene);
        sb.append("', purchaseObj=");
        sb.append(this.purchaseObj);
        sb.append("}");
        return sb.toString();
    }
}
