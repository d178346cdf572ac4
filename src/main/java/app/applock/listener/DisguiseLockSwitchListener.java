/*
 * Flips the disguise lock toggle button when the bound view is clicked.
 */
package app.applock.listener;

import android.view.View;

import com.welvelix.common.ui.thinklist.ThinkToggleButton;

import fancy.lib.applock.ui.activity.DisguiseLockActivity;

public final class DisguiseLockSwitchListener implements View.OnClickListener {
    public final DisguiseLockActivity activity;

    public DisguiseLockSwitchListener(DisguiseLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ThinkToggleButton toggleButton = activity.toggleButton;

        // The current checked state picks the direction: a checked button is toggled off and an
        // unchecked one is toggled on.
        if (toggleButton.checked) {
            toggleButton.setToggledOff(true);
        } else {
            toggleButton.setToggledOn(true);
        }
    }
}
