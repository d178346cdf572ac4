/*
 * Finishes the pattern confirmation screen when its close view is clicked, using the activity held
 * from construction.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.ConfirmLockPatternActivity;

public final class ConfirmPatternCloseListener implements View.OnClickListener {
    public final ConfirmLockPatternActivity activity;

    public ConfirmPatternCloseListener(ConfirmLockPatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
