package analytics;

/**
 * One ad request: the ad's type and its ad unit.
 */
public final class AdRequestInfo {
    public final String adType;
    public final String adUnitId;

    public AdRequestInfo(String adType, String adUnitId) {
        this.adType = adType;
        this.adUnitId = adUnitId;
    }
}
