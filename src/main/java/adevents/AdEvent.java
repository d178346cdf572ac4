package adevents;

/**
 * One ad event: its name and the ad unit it came from.
 */
public final class AdEvent {
    public final String name;
    public final String adUnitId;

    public AdEvent(String name, String adUnitId) {
        this.name = name;
        this.adUnitId = adUnitId;
    }
}
