/*
 * Finishes the PIN confirmation screen when its close view is clicked.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.ConfirmLockPinActivity;

public final class ConfirmPinCloseListener implements View.OnClickListener {
    public final ConfirmLockPinActivity activity;

    public ConfirmPinCloseListener(ConfirmLockPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
