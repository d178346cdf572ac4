// Stand-in for the Facebook SDK's UserSettingsManager (an SDK internal no registry serves).
package fbsdk;

public final class UserSettings {
    private static boolean autoLogAppEventsEnabled = true;

    private UserSettings() {
    }

    public static boolean isAutoLogAppEventsEnabled() {
        return autoLogAppEventsEnabled;
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        autoLogAppEventsEnabled = enabled;
    }
}
