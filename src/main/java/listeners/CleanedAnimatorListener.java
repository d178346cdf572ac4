package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import fancy.lib.junkclean.ui.activity.CleanJunkActivity;

/** Once the cleaned state is shown, the interstitial and then the task result follow. */
public final class CleanedAnimatorListener extends AnimatorListenerAdapter {
    public final CleanJunkActivity activity;

    public CleanedAnimatorListener(CleanJunkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        activity.isCleaning = false;
        activity.showInterstitialAdThen(activity::onDelayedResume);
    }
}
