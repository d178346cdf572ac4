package admodel;

import ads.AdType;

/**
 * A paid ad event: the format and unit shown, the network that filled it and the revenue it
 * earned in the given currency.
 */
public final class AdEventType {
    public final AdType adType;
    public final String adUnitId;
    public final String networkName;
    public final String currency;
    public final double revenue;

    public AdEventType(AdType adType, String adUnitId, String networkName, String currency, double revenue) {
        this.adType = adType;
        this.adUnitId = adUnitId;
        this.networkName = networkName;
        this.currency = currency;
        this.revenue = revenue;
    }
}
