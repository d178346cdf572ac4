/*
 * Closes the remove-game screen when the attached view is clicked.
 */
package app.ui.listeners;

import android.view.View;

import fancy.lib.gameassistant.ui.activity.RemoveGameActivity;

public final class RemoveGameCloseListener implements View.OnClickListener {
    public final RemoveGameActivity activity;

    public RemoveGameCloseListener(RemoveGameActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
