package trafficmodel;

/** The traffic of one interval, starting at time (ms since the epoch). */
public final class TrafficSample {
    public final long time;
    public final Long mobileBytes;
    public final Long wifiBytes;

    public TrafficSample(long time, long mobileBytes, long wifiBytes) {
        this.time = time;
        this.mobileBytes = mobileBytes;
        this.wifiBytes = wifiBytes;
    }
}
