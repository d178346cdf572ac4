package fancy.lib.appmanager.ui.activity;

import adapter.BackupApkAdapter;

/**
 * Adapter callback bound to one AppBackupManagerActivity.
 */
public final class AppBackupManagerCallback implements BackupApkAdapter.Callback {

    public final AppBackupManagerActivity backupActivity;

    public AppBackupManagerCallback(AppBackupManagerActivity backupActivity) {
        this.backupActivity = backupActivity;
    }

}
