package graph;

/** The settings the graph requests are sent with. */
public final class SdkSettings {
    private static volatile String appId;

    private SdkSettings() {
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static String appId() {
        return appId;
    }
}
