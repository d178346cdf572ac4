/*
 * Handles the two choices in an app's item dialog on the app lock main screen. Choice 0 deletes
 * the app's row from the locked_app table. Only when a row was removed does it notify the config
 * controller and post an AppLockChangedEvent on the default EventBus. Choice 1 launches the app's
 * launcher activity, asks the lock monitor service to skip that package, and sets the activity's
 * passLockForNextStop flag. Any other value of which does nothing.
 */
package app.applock.listener;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import callbacks.StartServiceCallback;
import common.CrashReporter;
import database.DatabaseOpenHelper;
import fancy.lib.applock.config.ConfigChangeController;
import fancy.lib.applock.service.AppLockMonitorService;
import fancy.lib.applock.ui.activity.AppLockMainActivity;
import app.lock.AppLockManager;
import model.AppInfo;
import lockmodel.AppLockChangedEvent;
import service.ServiceLauncher;

import java.util.List;

public final class AppLockMainDialogListener implements DialogInterface.OnClickListener {
    /**
     * Used only by the open choice, which takes the package to launch from here rather than from
     * packageName.
     */
    public final AppInfo app;
    /**
     * Used only by the unlock choice, as the package_name key of the locked_app row to delete.
     */
    public final String packageName;
    public final AppLockMainActivity.AppItemDialogFragment fragment;

    public AppLockMainDialogListener(AppLockMainActivity.AppItemDialogFragment fragment,
                                     String packageName, AppInfo app) {
        this.fragment = fragment;
        this.packageName = packageName;
        this.app = app;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppLockMainActivity.AppItemDialogFragment dialogFragment = this.fragment;

        if (which == 0) { // Unlock
            // getActivity() is null once the fragment is detached, and the choice is then ignored.
            AppLockMainActivity activity = (AppLockMainActivity) dialogFragment.getActivity();

            if (activity != null) {
                String packageName = this.packageName;
                AppLockManager manager = AppLockManager.getInstance(activity);
                // delete returns the number of rows removed, so an app that was not locked gives
                // false and triggers neither the notification nor the event.
                boolean unlocked = ((DatabaseOpenHelper) manager.lockedAppDao.openHelper).getWritableDatabase()
                        .delete("locked_app", "package_name = ?", new String[]{packageName}) > 0;
                if (unlocked) {
                    ConfigChangeController.notifyChanged(4, manager.context);
                }

                if (unlocked) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new AppLockChangedEvent());
                }
            }
        } else if (which == 1) { // Open
            // As with unlock, a detached fragment makes this choice a no-op.
            AppLockMainActivity activity = (AppLockMainActivity) dialogFragment.getActivity();

            if (activity != null) {
                String packageName = this.app.packageName;
                Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
                mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                mainIntent.setPackage(packageName);

                List<ResolveInfo> resolveInfoList = activity.getPackageManager().queryIntentActivities(mainIntent, 0);
                // The package is only skipped by the monitor if launching it did not fail
                launch:
                {
                    // The first matching launcher activity is used; when there is none, nothing is
                    // started but the skip request below is still sent.
                    if (resolveInfoList.size() > 0) {
                        ResolveInfo info = resolveInfoList.get(0);
                        ActivityInfo activityInfo = info.activityInfo;

                        // The explicit component comes from the resolved activity, so the intent
                        // targets exactly that activity; NEW_TASK starts it in its own task.
                        ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addCategory(Intent.CATEGORY_INFO);
                        intent.setComponent(name);

                        try {
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            AppLockMainActivity.LOG.error(null, e);
                            CrashReporter.getInstance().report(e);
                            // On failure the error is logged and reported, and leaving the
                            // labelled block means the monitor is not told to skip the package.
                            break launch;
                        }
                    }

                    Intent intent = new Intent(activity, AppLockMonitorService.class);
                    intent.setAction("skip_package");
                    intent.putExtra("skip_package_name", packageName);
                    ServiceLauncher.getInstance(activity).startService(intent, false, false,
                            new StartServiceCallback(26));
                }

                // Set whether or not the launch succeeded or was even attempted.
                activity.passLockForNextStop = true;
            }
        }
    }
}
