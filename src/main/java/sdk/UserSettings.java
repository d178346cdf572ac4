package sdk;

/**
 * Settings the user of the SDK chose.
 */
public final class UserSettings {
    public static volatile boolean autoLogEnabled = true;

    private UserSettings() {
    }

    public static boolean isAutoLogEnabled() {
        return autoLogEnabled;
    }
}
