package app.applock.listener;

import app.applock.adapter.DisguiseAppAdapter;
import fancy.lib.applock.ui.activity.DisguiseLockActivity;

/**
 * Holds the activity for the adapter and overrides no methods here.
 */
public final class DisguiseLockAdapterListener implements DisguiseAppAdapter.DisguiseLockListener {
    public final DisguiseLockActivity activity;

    public DisguiseLockAdapterListener(DisguiseLockActivity activity) {
        this.activity = activity;
    }
}
