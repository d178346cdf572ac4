/*
 * Maps fingerprint results to the lock screen. A failed match shakes the fingerprint icon, an
 * error with value 1 shows a too-many-tries toast, and success runs the activity's purpose action
 * and then closes the screen.
 */
package app.applock.listener;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import fancyoptimizer.clean.security.battery.phonemaster.R;
import auth.FingerprintCallback;

public final class FingerprintListener implements FingerprintCallback {
    public final BaseLockActivity activity;

    public FingerprintListener(BaseLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAuthenticationFailed() {
        BaseLockActivity activity = this.activity;

        Animation shakeAnim = AnimationUtils.loadAnimation(activity, R.anim.shake);
        activity.getFingerprintIconView().startAnimation(shakeAnim);
    }

    @Override
    public final void onAuthenticationError(int maxFailedCount) {
        // Any other value is ignored, with no feedback to the user.
        if (maxFailedCount == 1) {
            BaseLockActivity activity = this.activity;

            Toast.makeText(activity, activity.getString(R.string.toast_try_too_many_with_fingerprint),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onAuthenticationSucceeded() {
        BaseLockActivity activity = this.activity;

        // performPurposeAction must come first because it sets unlockPerformed, which makes finish
        // close the screen instead of redirecting for purpose 4.
        activity.performPurposeAction();
        activity.finish();
    }
}
