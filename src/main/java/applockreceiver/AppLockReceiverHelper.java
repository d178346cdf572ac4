package applockreceiver;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import fancy.lib.applock.ui.activity.RecommendToLockDialogActivity;
import model.AppInfo;
import pkgevent.PackageEventHandler;

/**
 * App lock's listener of package events: while app lock and "suggest locking new apps" are on, a
 * newly installed app with a launcher screen is offered for locking.
 */
public class AppLockReceiverHelper implements PackageEventHandler.Listener {
    @Override
    public boolean onAppInstalled(Context context, String packageName) {
        SharedPreferences prefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        if (prefs.getBoolean("lock_enabled", false) && prefs.getBoolean("lock_new_apps_hint_enabled", true)
                && context.getPackageManager().getLaunchIntentForPackage(packageName) != null) {
            AppInfo app = new AppInfo(packageName);
            app.loadLabel(context);
            context.startActivity(new Intent(context, RecommendToLockDialogActivity.class).putExtra("app_name", app.label)
                    .putExtra("package_name", packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return false;
    }

    @Override
    public boolean onAppReplaced(Context context, String packageName) {
        return false;
    }

    @Override
    public boolean onAppRemoved(Context context, String packageName, boolean replacing) {
        return false;
    }
}
