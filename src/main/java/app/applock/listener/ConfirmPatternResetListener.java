/*
 * Opens the reset password screen from the menu button in the pattern confirmation screen's title
 * bar, and leaves the confirmation screen unfinished; the PIN screen has an identical listener.
 */
package app.applock.listener;

import android.content.Intent;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.applock.ui.activity.AppLockResetPasswordActivity;
import fancy.lib.applock.ui.activity.ConfirmLockPatternActivity;

public final class ConfirmPatternResetListener implements TitleBar.MenuItemAction {
    public final ConfirmLockPatternActivity activity;

    public ConfirmPatternResetListener(ConfirmLockPatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTitleButtonClick(View view) {
        ConfirmLockPatternActivity activity = this.activity;

        activity.startActivity(new Intent(activity, AppLockResetPasswordActivity.class));
    }
}
