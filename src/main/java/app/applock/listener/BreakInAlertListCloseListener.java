/*
 * Finishes the break-in alert list screen when its close view is clicked, using the activity given
 * at construction.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.BreakInAlertListActivity;

public final class BreakInAlertListCloseListener implements View.OnClickListener {
    public final BreakInAlertListActivity activity;

    public BreakInAlertListCloseListener(BreakInAlertListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
