package appusage;

/**
 * One foreground session of an app: when it started (epoch millis) and how long it lasted.
 */
public final class AppUsageEntry {
    public final String packageName;
    public final long timestamp;
    public final long duration;

    public AppUsageEntry(String packageName, long timestamp, long duration) {
        this.packageName = packageName;
        this.timestamp = timestamp;
        this.duration = duration;
    }
}
