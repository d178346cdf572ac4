/*
 * Turns on selection mode in the break-in alert list when its title bar menu button is tapped; the
 * filter listener passes false to turn it off.
 */
package app.applock.listener;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.applock.ui.activity.BreakInAlertListActivity;

public final class BreakInAlertListAddListener implements TitleBar.MenuItemAction {
    public final BreakInAlertListActivity activity;

    public BreakInAlertListAddListener(BreakInAlertListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTitleButtonClick(View view) {
        activity.setSelectionMode(true);
    }
}
