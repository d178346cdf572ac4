/*
 * On confirm, hands the currently selected apps from the remove-game adapter to the screen's
 * presenter view through showSetupGames.
 */
package app.ui.listeners;

import android.view.View;

import fancy.lib.gameassistant.ui.activity.RemoveGameActivity;

import app.selmemex.ui.GameSetupView;

public final class RemoveGameConfirmListener implements View.OnClickListener {
    public final RemoveGameActivity activity;

    public RemoveGameConfirmListener(RemoveGameActivity removeGameActivity) {
        this.activity = removeGameActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The adapter's selection set itself is passed, not a copy, so it should not change while
        // the call uses it.
        RemoveGameActivity removeGameActivity = this.activity;
        ((GameSetupView) removeGameActivity.presenterHolder.getPresenter()).showSetupGames(removeGameActivity.adapter.selectedApps);
    }
}
