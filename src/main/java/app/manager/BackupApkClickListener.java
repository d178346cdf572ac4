/*
 * Handles one of two clicks on app-manager dialogs, chosen by action: 0 shares a backup APK file,
 * and any other value backs up the app at filePath. Sharing first checks that the file exists,
 * then sends it through a chooser using a share URI from ScreenUtils. Backing up records a
 * PendingAction on the activity. It then calls the presenter's backupApk directly when storage
 * access is already granted, or sends the user to grant it. Both branches dismiss their dialog at
 * the end, whatever the outcome.
 */
package app.manager;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import app.permission.ui.BaseActivity;
import contract.IAppManagerPresenter;
import callback.PermissionCallback;
import delegate.PresenterProvider;
import logging.Logger2;
import com.velvotra.core.AdsManager;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancy.lib.appmanager.ui.activity.AppBackupManagerActivity;
import fancy.lib.appmanager.ui.activity.AppManagerActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.io.File;

import permission.PermissionManager;
import utils.ScreenUtils;
import analytics.Analytics;
import guide.StorageAccessHelper;

public final class BackupApkClickListener implements View.OnClickListener {
    public final int action;
    public final String filePath;
    public final BaseActivity context;
    /**
     * host and context are cast per action: for 0 to the backup-actions dialog and the backup
     * manager activity, otherwise to the app info dialog and the app manager activity.
     */
    public final ThinkDialogFragment host;

    public BackupApkClickListener(ThinkDialogFragment dialog, BaseActivity activity, String path, int type) {
        this.action = type;
        this.host = dialog;
        this.context = activity;
        this.filePath = path;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AppBackupManagerActivity.BackupApkActionsDialogFragment dialog = (AppBackupManagerActivity.BackupApkActionsDialogFragment) host;
                AppBackupManagerActivity activity = (AppBackupManagerActivity) context;
                String path = filePath;
                int i = AppBackupManagerActivity.BackupApkActionsDialogFragment.DEFAULT_INT;
                dialog.getClass();
                // The share click is logged to analytics even if the file then turns out to be
                // missing.
                Analytics.getInstance().sendEvent("CLK_AM_BackupManager_Share_APK", null);
                activity.getClass();
                File file = new File(path);
                // A missing file yields only a short toast and no intent is sent.
                if (!file.exists()) {
                    Toast.makeText(activity, R.string.hint_backup_file_not_exist, Toast.LENGTH_SHORT).show();
                } else {
                    Intent sendIntent = new Intent("android.intent.action.SEND");
                    sendIntent.putExtra("android.intent.extra.STREAM", ScreenUtils.getShareUri(activity, file));
                    // The wildcard MIME type lets any app that accepts a stream appear in the
                    // chooser.
                    sendIntent.setType("*/*");
                    sendIntent.addFlags(268435456);
                    sendIntent.addFlags(1);
                    activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.title_backup_share_apk)));
                }
                dialog.dismiss();
                return;
            default:
                AppManagerActivity.AppInfoDialogFragment infoDialog = (AppManagerActivity.AppInfoDialogFragment) host;
                AppManagerActivity managerActivity = (AppManagerActivity) context;
                int def = AppManagerActivity.AppInfoDialogFragment.DEFAULT_INT;
                infoDialog.getClass();
                Logger2 logger = AppManagerActivity.LOG;
                managerActivity.getClass();
                // The pending action is stored on the activity before any permission check, so it
                // is in place whichever branch below runs, including those that leave for settings
                // or a permission prompt.
                managerActivity.pendingAction = new AppManagerActivity.PendingAction(filePath, null);
                int currentApi = Build.VERSION.SDK_INT;
                PresenterProvider presenterHolder = managerActivity.presenterHolder;
                // Android 11+ needs the all-files access permission instead of runtime storage permissions
                if (currentApi >= 30) {
                    if (Environment.isExternalStorageManager()) {
                        ((IAppManagerPresenter) presenterHolder.getPresenter()).backupApk(filePath);
                    } else {
                        // Without all-files access, the user is sent to the manage-storage
                        // settings screen with request code 1647, and AdsManager.markStartTime is
                        // called as the app leaves for settings.
                        StorageAccessHelper.openManageStorageSettings(managerActivity, 1647, true);
                        AdsManager.getInstance().getClass();
                        AdsManager.markStartTime();
                    }
                } else {
                    PermissionManager helper = managerActivity.actionBarHelper;
                    String[] perms = managerActivity.storagePermissions;
                    // Below API 30, the activity's PermissionManager checks storagePermissions.
                    // When hasPermissions is false, it requests them with a PermissionCallback
                    // that carries filePath.
                    if (helper.hasPermissions(perms)) {
                        ((IAppManagerPresenter) presenterHolder.getPresenter()).backupApk(filePath);
                    } else {
                        managerActivity.actionBarHelper.requestPermissions(perms, new PermissionCallback(10, managerActivity, filePath), false, false);
                    }
                }
                // The dialog closes right away, even while a permission request or the settings
                // screen is still pending.
                infoDialog.dismiss();
                return;
        }
    }
}
