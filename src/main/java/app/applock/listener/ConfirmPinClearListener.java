/*
 * Clears the whole PIN field on a long press.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.ConfirmLockPinActivity;

public final class ConfirmPinClearListener implements View.OnLongClickListener {
    public final ConfirmLockPinActivity activity;

    public ConfirmPinClearListener(ConfirmLockPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        ConfirmLockPinActivity activity = this.activity;
        activity.pinEditText.setText("");
        // Returning true consumes the long press, so the view's ordinary click handler does not
        // also run.
        return true;
    }
}
