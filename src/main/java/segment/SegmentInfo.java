package segment;

/**
 * A user segment the ads are tuned for, and its expected revenue per thousand impressions.
 */
public final class SegmentInfo {
    public final String name;
    public final double ecpm;

    public SegmentInfo(String name, double ecpm) {
        this.name = name;
        this.ecpm = ecpm;
    }
}
