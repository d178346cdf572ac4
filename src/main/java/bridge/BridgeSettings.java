package bridge;

/**
 * Settings of the conversions bridge; tag names its log output.
 */
public final class BridgeSettings {
    public static final String tag = "BridgeSettings";

    private BridgeSettings() {
    }
}
