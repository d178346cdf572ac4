/*
 * Turns the clean-empty-folder Lottie animation into an endless loop once its first full play
 * ends.
 */
package app.emptyfolder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import fancy.lib.emptyfolder.ui.activity.CleanEmptyFolderActivity;

public final class CleanEmptyFolderAnimationListener extends AnimatorListenerAdapter {
    public final CleanEmptyFolderActivity activity;
    
    public CleanEmptyFolderAnimationListener(CleanEmptyFolderActivity activity) {
        this.activity = activity;
    }

    /**
     * Every listener, this one included, is removed before replaying, so the loop does not call
     * this end handler again.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // Once the first pass ends, restrict the animation to a frame range and loop it.
        activity.lottieAnimation.removeAllAnimatorListeners();
        activity.lottieAnimation.setMinAndMaxFrame(16, 76);
        // -1 repeats forever, within frames 16 to 76 only.
        activity.lottieAnimation.setRepeatCount(-1);
        activity.lottieAnimation.playAnimation();
    }
}
