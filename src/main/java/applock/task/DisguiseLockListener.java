/*
 * Keeps a reference to the disguise-lock presenter for use as a load-apps callback, and declares
 * no methods of its own.
 */
package applock.task;

import fancy.lib.applock.ui.presenter.DisguiseLockPresenter;

import applock.task2.LoadAppsTask.LoadAppsCallback;

public final class DisguiseLockListener implements LoadAppsCallback {
    public final fancy.lib.applock.ui.presenter.DisguiseLockPresenter presenter;

    public DisguiseLockListener(fancy.lib.applock.ui.presenter.DisguiseLockPresenter presenter) {
        this.presenter = presenter;
    }
}
