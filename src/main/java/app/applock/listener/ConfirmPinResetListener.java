/*
 * Opens the reset password screen from the menu button in the PIN confirmation screen's title bar.
 * The confirmation screen is not finished, so it stays beneath the new one.
 */
package app.applock.listener;

import android.content.Intent;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.applock.ui.activity.AppLockResetPasswordActivity;
import fancy.lib.applock.ui.activity.ConfirmLockPinActivity;

public final class ConfirmPinResetListener implements TitleBar.MenuItemAction {
    public final ConfirmLockPinActivity activity;

    public ConfirmPinResetListener(ConfirmLockPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTitleButtonClick(View view) {
        ConfirmLockPinActivity activity = this.activity;

        activity.startActivity(new Intent(activity, AppLockResetPasswordActivity.class));
    }
}
