/*
 * Closes the add-game screen when the attached view is clicked.
 */
package app.ui.listeners;

import android.view.View;

import fancy.lib.gameassistant.ui.activity.AddGameActivity;

public final class CloseActivityClickListener implements View.OnClickListener {
    public final AddGameActivity activity;

    public CloseActivityClickListener(AddGameActivity addGameActivity) {
        this.activity = addGameActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
