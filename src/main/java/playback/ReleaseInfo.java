package playback;

import android.os.Build;

/**
 * Facts about the system the player runs on.
 */
public final class ReleaseInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private ReleaseInfo() {
    }
}
