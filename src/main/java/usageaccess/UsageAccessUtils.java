package usageaccess;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

/** Whether the app may read usage stats, which the system grants in its settings. */
public final class UsageAccessUtils {
    public static boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps != null && appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
