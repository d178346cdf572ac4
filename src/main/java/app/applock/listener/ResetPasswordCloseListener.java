/*
 * Finishes the reset password screen when its close view is clicked, without checking or changing
 * the security answer.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.AppLockResetPasswordActivity;

public final class ResetPasswordCloseListener implements View.OnClickListener {
    public final AppLockResetPasswordActivity activity;

    public ResetPasswordCloseListener(AppLockResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
