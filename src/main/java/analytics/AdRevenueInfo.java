package analytics;

/**
 * The revenue one ad impression earned, in US dollars, and the ad's type ("Banner", "Native"...).
 */
public final class AdRevenueInfo {
    public final String adType;
    public final double revenue;

    public AdRevenueInfo(String adType, double revenue) {
        this.adType = adType;
        this.revenue = revenue;
    }
}
