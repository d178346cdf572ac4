/*
 * Loads the locked-app list from a count and hands it to the disguise-lock view. apply returns a
 * new empty list for a count of 0 or less, and otherwise asks the presenter's AppLockManager for
 * the locked apps. accept passes the list it receives to the view's onAppsRefreshed.
 */
package applock.task;

import app.util.CommonUtils;

import fancy.lib.applock.ui.presenter.DisguiseLockPresenter;

import functional.Mapper;
import functional.Receiver;

import java.util.ArrayList;
import java.util.List;

import applockui.DisguiseLockView;

public final class DisguiseLockListCallbacks implements Mapper, Receiver {
    public final fancy.lib.applock.ui.presenter.DisguiseLockPresenter presenter;

    public DisguiseLockListCallbacks(fancy.lib.applock.ui.presenter.DisguiseLockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        List result = (List) o;
        fancy.lib.applock.ui.presenter.DisguiseLockPresenter presenter = this.presenter;
        DisguiseLockView view = (DisguiseLockView) presenter.view;
        // With no view attached, the result is dropped.
        if (view == null) {
            return;
        }
        // An empty result clears the view rather than leaving it as it was.
        view.onAppsRefreshed(CommonUtils.isListEmpty(result) ? new ArrayList<>() : result);
    }

    @Override
    public final Object apply(Object o) {
        Integer count = (Integer) o;

        // For example, a count of 0 gives an empty list, and accept then shows an empty list.
        if (count.intValue() <= 0) {
            return new ArrayList<>();
        }

        fancy.lib.applock.ui.presenter.DisguiseLockPresenter presenter = this.presenter;
        return presenter.appLockManager.getLockedApps();
    }
}
