/*
 * Applies a change of the disguise lock toggle. It updates the title bar menu, the status text and
 * the details view, saves the new state in AppLockConfig, and sends an analytics event that names
 * the new state.
 */
package app.applock.listener;

import android.view.View;
import android.widget.TextView;

import com.welvelix.common.ui.thinklist.ThinkToggleButton;

import analytics.Analytics;
import fancy.lib.applock.ui.activity.DisguiseLockActivity;
import applockcore.AppLockConfig;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public final class DisguiseLockToggleListener implements ThinkToggleButton.ToggleButtonListener {
    public final DisguiseLockActivity activity;
    public final View detailsView;
    public final TextView statusText;

    public DisguiseLockToggleListener(DisguiseLockActivity activity,
                                      TextView statusText, View detailsView) {
        this.activity = activity;
        this.statusText = statusText;
        this.detailsView = detailsView;
    }

    @Override
    public final void onToggled(ThinkToggleButton thinkToggleButton, boolean toggleState) {
        DisguiseLockActivity activity = this.activity;
        TextView statusText = this.statusText;
        View detailsView = this.detailsView;

        activity.selectAllItem.visible = toggleState;
        activity.deselectAllItem.visible = toggleState;
        // Both menu items show only while disguise lock is on, and refresh redraws the title bar
        // so the changed visible flags take effect.
        activity.titleBar.refresh();

        statusText.setText(toggleState ? R.string.enabled : R.string.disabled);
        // The details view does the reverse: it is hidden when disguise lock is enabled and shown
        // when it is disabled.
        detailsView.setVisibility(toggleState ? View.GONE : View.VISIBLE);

        AppLockConfig appLockConfig = AppLockConfig.getInstance(activity);
        appLockConfig.setDisguiseLockEnabled(toggleState);

        if (toggleState) {
            Analytics.getInstance().sendEvent("enable_disguise_lock", null);
        } else {
            Analytics.getInstance().sendEvent("disable_disguise_lock", null);
        }
    }
}
