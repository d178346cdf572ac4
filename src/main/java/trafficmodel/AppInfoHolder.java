package trafficmodel;

/**
 * An app whose network use the traffic screen shows.
 */
public final class AppInfoHolder {
    public final String packageName;

    public AppInfoHolder(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
