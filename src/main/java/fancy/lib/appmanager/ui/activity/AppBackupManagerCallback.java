/*
 * Forwards clicks on backup APK list items to the backup manager activity, which opens an actions
 * dialog for the clicked APK under a fixed fragment tag.
 */
package fancy.lib.appmanager.ui.activity;

import adapter.BackupApkAdapter;

import fancy.lib.appmanager.model.BackupApk;

public final class AppBackupManagerCallback implements BackupApkAdapter.Callback {

    public final AppBackupManagerActivity backupActivity;

    public AppBackupManagerCallback(AppBackupManagerActivity backupActivity) {
        this.backupActivity = backupActivity;
    }

    @Override
    public final void onApkClicked(BackupApk apk) {
        AppBackupManagerActivity.BackupApkActionsDialogFragment.newInstance(apk).showSafely(backupActivity, "BackupApkActionsDialogFragment");
    }

}
