/*
 * Long-click handler that empties the PIN field in one step by setting its text to null.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.ChooseLockPinActivity;

public final class ChooseLockPinClearListener implements View.OnLongClickListener {
    public final ChooseLockPinActivity activity;

    public ChooseLockPinClearListener(ChooseLockPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.pinInput.setText(null);
        // Returning true consumes the long click, so no ordinary click follows it.
        return true;
    }
}
