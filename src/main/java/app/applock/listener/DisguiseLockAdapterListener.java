/*
 * Connects the disguise app list to the presenter of the disguise lock screen.
 */
package app.applock.listener;

import app.applock.adapter.DisguiseAppAdapter;
import contract.DisguiseLockPresenter2;
import fancy.lib.applock.ui.activity.DisguiseLockActivity;
import model.LockedAppInfo;

/**
 * A tapped row toggles that app's disguise through the activity's presenter.
 */
public final class DisguiseLockAdapterListener implements DisguiseAppAdapter.DisguiseLockListener {
    /**
     * The presenter is looked up from this activity on every tap, so the listener holds the
     * activity rather than the presenter.
     */
    public final DisguiseLockActivity activity;

    public DisguiseLockAdapterListener(DisguiseLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(LockedAppInfo app) {
        ((DisguiseLockPresenter2) activity.presenterHolder.getPresenter()).toggleApp(app);
    }
}
