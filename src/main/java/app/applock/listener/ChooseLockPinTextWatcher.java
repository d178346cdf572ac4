/*
 * Watches the PIN field and rewrites the hint line after every edit while the activity is in an
 * entry mode. The hint tells the user whether the PIN is too short, rejected by the activity's own
 * check, or ready to continue.
 */
package app.applock.listener;

import android.text.Editable;
import android.text.TextWatcher;

import fancy.lib.applock.ui.activity.ChooseLockPinActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public final class ChooseLockPinTextWatcher implements TextWatcher {
    public final ChooseLockPinActivity activity;

    public ChooseLockPinTextWatcher(ChooseLockPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String pin = activity.pinInput.getText().toString();
        int mode = activity.mode;
        // Only modes 1, 2 and 4 give feedback here; in mode 3 and any other mode the hint is left
        // as it is.
        if (mode == 2 || mode == 1 || mode == 4) {
            int length = pin.length();
            // An empty field keeps the current hint, so clearing the input does not bring up a
            // length warning.
            if (length > 0) {
                // A pin needs at least 4 digits
                if (length < 4) {
                    String msg = activity.getString(R.string.lockpassword_passcode_too_short, 4);
                    activity.hintView.setText(msg);
                } else {
                    // validatePin returns null when the PIN passes and an error message otherwise;
                    // a 3-digit entry never reaches it and shows the too-short text with 4
                    // instead.
                    String error = activity.validatePin(pin);
                    if (error != null) {
                        activity.hintView.setText(error);
                    } else {
                        activity.hintView.setText(R.string.lockpassword_press_continue);
                    }
                }
            }
        }
    }
}
