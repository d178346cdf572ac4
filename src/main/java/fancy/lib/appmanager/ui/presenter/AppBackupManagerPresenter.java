/*
 * Starts loading the backup list as soon as a view is attached. The work runs on a shared executor
 * and is given the backup directory and the view.
 */
package fancy.lib.appmanager.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import backupdir.BackupDirectory;

import backupview.AppBackupView;

import common.AppExecutors;

import mvp.PresenterBase;

import presenter.BaseView;

import tasks.DispatchTaskRunnable;

/** Lists the backed up APKs, grouped by whether their app is installed. */
public class AppBackupManagerPresenter extends PresenterBase<AppBackupView> {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void attachView(BaseView view) {
        loadBackups();
    }

    /**
     * With no view attached, nothing is loaded.
     */
    public final void loadBackups() {
        AppBackupView view = this.view;
        if (view == null) {
            return;
        }
        AppExecutors.executor.execute(new DispatchTaskRunnable(this, BackupDirectory.getInstance(view.getContext()), view, 11));
    }
}
