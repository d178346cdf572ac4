/*
 * Turns off selection mode in the break-in alert list on click; it is the counterpart of the add
 * listener, which passes true.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.BreakInAlertListActivity;

public final class BreakInAlertListFilterListener implements View.OnClickListener {
    public final BreakInAlertListActivity activity;

    public BreakInAlertListFilterListener(BreakInAlertListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.setSelectionMode(false);
    }
}
