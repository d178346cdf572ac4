/*
 * Drives the choose-PIN screen from its dial pad: digit keys append to the PIN field, and the
 * enter key moves through a two-entry flow. In modes 1, 2 and 4 the first entry is validated and
 * stored before the switch to stage 3. In mode 3 the second entry must equal the stored one; a
 * match saves the hashed PIN, turns the PIN lock on and finishes with a success result.
 */
package app.applock.listener;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.welvelix.common.ui.view.dialpad.DialPadView;

import app.lock.AppLockManager;
import fancy.lib.applock.ui.activity.ChooseLockPinActivity;
import core.AppLockConstants;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public final class DialPadKeyListener implements DialPadView.OnDialKeyListener {
    public final ChooseLockPinActivity activity;

    public DialPadKeyListener(ChooseLockPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKey(int keyCode) {
        String pin;
        if (keyCode == 100) {
            // On enter
            pin = activity.pinInput.getText().toString();
            // Enter on an empty field does nothing, so neither entry can be blank.
            if (TextUtils.isEmpty(pin)) {
                return;
            }
            if (activity.mode == 3) {
                // Confirm the lock pin against the first entry
                if (activity.firstPin.equals(pin)) {
                    // Success set up lock pin
                    ChooseLockPinActivity.LOG.info("Success to set Lock Pin.");
                    // The lock type defaults to 1 when it is unset or the preferences are
                    // unavailable, and it is rewritten to 2 only when it differs.
                    int currentLockType = 1;
                    SharedPreferences preferences = activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                    if (preferences != null) {
                        currentLockType = preferences.getInt("lock_type", 1);
                    }
                    if (currentLockType != 2) {
                        AppLockManager.getInstance(activity).setLockType(2);
                    }
                    // The lock manager receives the hash of the PIN, not the typed digits.
                    String password = AppLockConstants.hashPassword(pin);
                    AppLockManager.getInstance(activity).setPassword(password);
                    AppLockManager.getInstance(activity).setPinEnabled(true);

                    // RESULT_OK is set before finishing, so the caller can tell a saved PIN from a
                    // plain close.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    return;
                } else {
                    // PINs not same
                    activity.firstPin = null;
                    activity.setStage(4);
                }
            } else if (activity.mode == 2
                    || activity.mode == 1
                    || activity.mode == 4) {
                // Validate and remember the first entry
                String error = activity.validatePin(pin);
                if (error == null) {
                    activity.firstPin = pin;
                    activity.setStage(3);
                } else {
                    // A rejected first entry stays in the field; the error is shown, the field
                    // shakes, and the stage does not change.
                    activity.hintView.setText(error);
                    Animation shakeAnim = AnimationUtils.loadAnimation(activity, R.anim.th_shake);
                    activity.pinInput.startAnimation(shakeAnim);
                }
            }
        } else {
            // Input digit
            pin = activity.pinInput.getText().toString();
            // Appending the int key code adds its decimal text, for example key 7 on "12" gives
            // "127"; no length limit is applied here.
            pin += keyCode;
            activity.pinInput.setText(pin);
        }
    }
}
