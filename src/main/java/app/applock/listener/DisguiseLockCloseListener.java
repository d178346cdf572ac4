/*
 * Finishes the disguise lock screen when its close view is clicked.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.DisguiseLockActivity;

public final class DisguiseLockCloseListener implements View.OnClickListener {
    public final DisguiseLockActivity activity;

    public DisguiseLockCloseListener(DisguiseLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
