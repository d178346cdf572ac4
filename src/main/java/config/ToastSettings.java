package config;

/**
 * Whether background work shows a toast when it runs; off unless a developer turns it on.
 */
public final class ToastSettings {
    public static boolean isToastEnabledByDefault() {
        return false;
    }
}
