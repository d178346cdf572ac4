/*
 * Click handler that asks the given break-in alert list activity's user to confirm clearing its
 * alerts.
 */
package fancy.lib.applock.ui.activity;

import android.view.View;

public final class BreakInAlertDeleteClickListener implements View.OnClickListener {
    public final BreakInAlertListActivity activity;

    public BreakInAlertDeleteClickListener(BreakInAlertListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        BreakInAlertListActivity.ClearAlertsDialogFragment clearAlertsDialogFragment = new BreakInAlertListActivity.ClearAlertsDialogFragment();
        // The confirmation dialog is shown with showSafely under the tag
        // DeleteConfirmDialogFragment, hosted by the stored activity.
        clearAlertsDialogFragment.showSafely(this.activity, "DeleteConfirmDialogFragment");
    }
}
