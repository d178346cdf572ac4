/*
 * Immutable holder of an ad request's app id, unit id, format, label and timeout, all set once by
 * the constructor; timeoutMillis is boxed, so it may be null.
 */
package ads3;

public final class AdRequest2 {

    public final String appId;
    
    public final String unitId;
    
    public final String adFormat;
    public final String label;
    public final Integer timeoutMillis;

    public AdRequest2(
        String appId, 
        String unitId,
        String adFormat,
        String label,
        Integer timeoutMillis
    ) {
        this.appId = appId;
        this.unitId = unitId;
        this.adFormat = adFormat;
        this.label = label;
        this.timeoutMillis = timeoutMillis;
    }
}
