/*
 * Checks the security answer on the reset password screen. If it matches, it opens the screen for
 * choosing a new pattern or PIN in reset mode. The stored answer is read in encrypted form from
 * the app_lock preferences and decrypted with ResetPasswordUtils.SEED_INT before the comparison.
 */
package app.applock.listener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import crypto.CipherUtils;
import fancy.lib.applock.ui.activity.AppLockResetPasswordActivity;
import fancy.lib.applock.ui.activity.ChooseLockPatternActivity;
import fancy.lib.applock.ui.activity.ChooseLockPinActivity;
import lockcore.ResetPasswordUtils;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public final class ResetPasswordSubmitListener implements View.OnClickListener {
    public final AppLockResetPasswordActivity activity;

    public ResetPasswordSubmitListener(AppLockResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppLockResetPasswordActivity activity = this.activity;

        String userInput = activity.answerInput.getText().toString();
        SharedPreferences preferences = activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        String encryptedAnswer = preferences != null
                ? preferences.getString("encrypted_security_answer", null) : null;
        String answer = CipherUtils.decrypt(ResetPasswordUtils.SEED_INT, encryptedAnswer);
        // The comparison ignores case, so a stored "Blue" accepts "blue"; if decryption yields
        // null, equalsIgnoreCase returns false and the input is rejected.
        if (userInput != null && userInput.equalsIgnoreCase(answer)) {
            SharedPreferences lockPreferences = activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            Intent intent;

            // A lock_type of 1, which is also the default when unset, picks the pattern screen;
            // any other value picks the PIN screen.
            if ((lockPreferences == null ? 1 : lockPreferences.getInt("lock_type", 1)) == 1) {
                intent = new Intent(activity, ChooseLockPatternActivity.class);
                intent.putExtra("to_reset", true);
            } else {
                intent = new Intent(activity, ChooseLockPinActivity.class);
                intent.putExtra("to_reset", true);
            }

            activity.startActivity(intent);
            // Finishing after the start removes this screen, so back does not return to the
            // question.
            activity.finish();
        } else {
            // A wrong answer only shakes the input; nothing is counted or cleared.
            Animation shakeAnim = AnimationUtils.loadAnimation(activity, R.anim.th_shake);
            activity.answerInput.startAnimation(shakeAnim);
        }
    }
}
