/*
 * Deletes the last digit of the PIN field on each click.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.ConfirmLockPinActivity;

public final class ConfirmPinBackspaceListener implements View.OnClickListener {
    public final ConfirmLockPinActivity activity;

    public ConfirmPinBackspaceListener(ConfirmLockPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ConfirmLockPinActivity activity = this.activity;

        String pinInput = activity.pinEditText.getText().toString();
        // An empty field is left as it is; otherwise the text is cut by one character, so "1234"
        // becomes "123".
        if (pinInput.length() > 0) {
            activity.pinEditText.setText(pinInput.substring(0, pinInput.length() - 1));
        }
    }
}
