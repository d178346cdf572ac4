package backupview;

import android.content.Context;

import appmanager.AppInfoSource;

import presenter.BaseView;

/** The APK backup manager screen. */
public interface AppBackupView extends BaseView, AppInfoSource {

    Context getContext();

    /** The result of deleting a backup. */
    void showBackupState(boolean deleted);
}
