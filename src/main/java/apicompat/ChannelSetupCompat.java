package apicompat;

import android.os.Build;

/**
 * Checks before notification channels are set up.
 */
public final class ChannelSetupCompat {
    /** Channels exist only from Android 8.0 (API 26). */
    public static void prepare() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            throw new IllegalStateException("Notification channels need API 26");
        }
    }
}
