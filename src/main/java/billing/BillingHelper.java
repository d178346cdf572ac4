package billing;

/** Logs purchases for the billing library version found. */
public final class BillingHelper {
    public static volatile BillingTypes.BillingClientVersion loggingVersion;
    public static volatile String loggingPackage;

    private BillingHelper() {
    }

    /** Starts logging the purchases of this package. */
    public static synchronized void startLogging(BillingTypes.BillingClientVersion version, String packageName) {
        loggingVersion = version;
        loggingPackage = packageName;
    }
}
