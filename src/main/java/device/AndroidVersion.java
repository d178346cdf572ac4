package device;

import android.os.Build;

/**
 * Checks of the device's Android version.
 */
public final class AndroidVersion {
    public static boolean isAtLeastS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
}
