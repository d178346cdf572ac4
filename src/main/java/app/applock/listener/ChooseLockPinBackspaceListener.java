/*
 * Click handler for a backspace key that removes the last character from the activity's PIN field.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.ChooseLockPinActivity;

public final class ChooseLockPinBackspaceListener implements View.OnClickListener {
    public final ChooseLockPinActivity activity;

    public ChooseLockPinBackspaceListener(ChooseLockPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String pin = activity.pinInput.getText().toString();
        // An empty field is left untouched, since substring with an end index of -1 would throw.
        if (pin.length() > 0) {
            pin = pin.substring(0, pin.length() - 1);
            activity.pinInput.setText(pin);
        }
    }
}
