package utils;

import android.app.ActivityManager;
import android.os.Process;

/** Facts about this app's own process. */
public final class AppUtils {
    private AppUtils() {
    }

    /**
     * Whether this process is in the foreground. With visibleCounts, a visible (not only a
     * foreground) process counts too.
     */
    public static boolean isAppForeground(boolean visibleCounts) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        if (info.pid != 0 && info.pid != Process.myPid()) {
            return false;
        }
        int importance = info.importance;
        return importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || (visibleCounts && importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
    }
}
