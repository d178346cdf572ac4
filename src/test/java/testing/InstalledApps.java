/*
 * Test helpers that register apps with Robolectric's shadow PackageManager and set app-op modes.
 * install adds a package with version 1.0 and the given label, then maps a MAIN/LAUNCHER intent
 * limited to that package to an activity named packageName plus ".Main". Launcher queries for that
 * package therefore resolve. allow sets the given op to MODE_ALLOWED for this process's uid and
 * the app's own package.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Process;

/** Test input: apps installed with a launcher screen, and the app's usage access granted. */
public final class InstalledApps {
    public static PackageInfo install(Context context, String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = packageName;
        launcher.activityInfo.name = packageName + ".Main";
        // The launcher entry shares the package's ApplicationInfo, so the same label is reachable
        // from either object.
        launcher.activityInfo.applicationInfo = info.applicationInfo;
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcher);
        return info;
    }

    public static void allow(Context context, String op) {
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(op, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }
}
