/*
 * Finishes the break-in alert detail screen when its close view is clicked, using the activity the
 * listener was created with.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.BreakInAlertDetailActivity;

public final class BreakInAlertDetailCloseListener implements View.OnClickListener {
    public final BreakInAlertDetailActivity activity;

    public BreakInAlertDetailCloseListener(BreakInAlertDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BreakInAlertDetailActivity activity = this.activity;

        activity.finish();
    }
}
