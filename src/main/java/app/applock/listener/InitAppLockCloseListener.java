/*
 * Click handler that closes the initial app lock setup screen by finishing its activity, without
 * passing on any selected apps.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.InitAppLockActivity;

public final class InitAppLockCloseListener implements View.OnClickListener {
    public final InitAppLockActivity activity;

    public InitAppLockCloseListener(InitAppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
