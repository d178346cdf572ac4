/*
 * Toggles one locked app's stored check state and then mirrors the change in the presenter's view,
 * using two runs of the same task class. The write phase builds a fresh record, updates it through
 * the presenter's AppLockManager DAO, sends config change 13, and posts a copy of this task with
 * arg 1 to the presenter's handler. The view call therefore runs on that handler's thread, after
 * the database write has succeeded.
 */
package applock.task;

import fancy.lib.applock.config.ConfigChangeController;
import fancy.lib.applock.ui.presenter.DisguiseLockPresenter;

import app.lock.AppLockManager;

import model.LockedAppInfo;

import applockui.DisguiseLockView;

/**
 * Two-phase task: arg 0 flips the disguise flag of one app; any other arg updates the view.
 */
public final class DisguiseLockAppTask implements Runnable {
    /**
     * Chooses the phase: 0 writes to the database, and any other value only touches the view.
     */
    public final int arg;
    public final fancy.lib.applock.ui.presenter.DisguiseLockPresenter presenter;
    /**
     * Not modified by either phase, so the view phase still sees the selected value from before
     * the write.
     */
    public final LockedAppInfo info;

    public DisguiseLockAppTask(fancy.lib.applock.ui.presenter.DisguiseLockPresenter presenter, LockedAppInfo appInfo, int result) {
        this.arg = result;
        this.presenter = presenter;
        this.info = appInfo;
    }

    @Override
    public final void run() {
        int result = this.arg;
        LockedAppInfo appInfo = this.info;
        fancy.lib.applock.ui.presenter.DisguiseLockPresenter presenter = this.presenter;
        if (result == 0) {
            AppLockManager appLockManager = presenter.appLockManager;
            String pkgName = appInfo.packageName;
            // A new LockedAppInfo with only the package name and the row's check flipped is written,
            // not the passed one.
            LockedAppInfo lockedAppInfo = new LockedAppInfo(pkgName, !appInfo.selected);
            // updateLockedApp returns a changed-row count. Only a positive count leads to the
            // notification and the posted view update; with a count of 0 the error is logged and
            // the view keeps its old state.
            if (appLockManager.lockedAppDao.updateLockedApp(lockedAppInfo) > 0) {
                ConfigChangeController.notifyChanged(13, appLockManager.context);
                // Reuses the same presenter and appInfo with arg 1, so the posted run goes down
                // the view branch.
                presenter.handler.post(new DisguiseLockAppTask(presenter, appInfo, 1));
            } else {
                fancy.lib.applock.ui.presenter.DisguiseLockPresenter.LOG.error("Disguise lock app failed", null);
            }
        } else {
            DisguiseLockView view = (DisguiseLockView) presenter.view;
            // The view may have been detached before the posted task runs; then nothing is shown.
            if (view == null) {
                return;
            }
            // selected still holds the value from before the write, so a row stored as true
            // becomes false in the database and is shown unchecked.
            if (appInfo.selected) {
                view.setItemUnchecked(appInfo);
            } else {
                view.setItemChecked(appInfo);
            }
        }
    }
}
