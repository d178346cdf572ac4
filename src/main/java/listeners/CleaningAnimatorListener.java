/*
 * Sets the clean junk activity's flags as the cleaning animation starts and ends, and at the end
 * starts the result animation only if the clean has already finished.
 */
package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import fancy.lib.junkclean.ui.activity.CleanJunkActivity;

/** Marks the cleaning animation done; if the clean already finished, the result animation follows. */
public final class CleaningAnimatorListener extends AnimatorListenerAdapter {
    public final CleanJunkActivity activity;

    public CleaningAnimatorListener(CleanJunkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        activity.isCleaning = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        activity.animationDone = true;
        // If the clean is still running, the end only records the flag.
        if (activity.cleanFinished) {
            activity.startResultAnimation();
        }
    }
}
