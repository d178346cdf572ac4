package dispatch;

import java.util.List;

import backupview.AppBackupView;

import fancy.lib.appmanager.ui.presenter.AppBackupManagerPresenter;

/** Hands a loaded result to a presenter's view on the thread it is posted to; kind 2 is the backed up APK groups. */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object result;

    public ResultRunnable(int kind, Object target, Object result) {
        this.kind = kind;
        this.target = target;
        this.result = result;
    }

    @Override
    public final void run() {
        AppBackupView view = ((AppBackupManagerPresenter) target).view;
        if (view != null) {
            view.showBackupApps((List) result);
        }
    }
}
