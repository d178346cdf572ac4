/*
 * An animator callback bound to a RocketAnimationView. It keeps the view's isAnimating flag true
 * while an animation runs. When the animation ends and a listener is present, it opens
 * PrepareScanJunkActivity from a HomeFragment.
 */
package fancy.optimizer.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.ui.listener2.CallbackAdapter;

import fancy.lib.junkclean.ui.activity.PrepareScanJunkActivity;

import home.HomeFragment;

public final class RocketAnimatorListener extends AnimatorListenerAdapter {
    public final RocketAnimationView.RocketClickListener listener;
    public final RocketAnimationView rocketView;

    public RocketAnimatorListener(RocketAnimationView rocketView, CallbackAdapter listener) {
        this.rocketView = rocketView;
        this.listener = listener;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.rocketView.isAnimating = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // onAnimationEnd also runs after a cancel, so a cancelled animation clears the flag and
        // launches the activity too.
        this.rocketView.isAnimating = false;
        if (this.listener != null) {
            // The listener must be a CallbackAdapter whose target is a HomeFragment, or this cast
            // throws.
            Fragment homeFragment = (HomeFragment) ((CallbackAdapter) this.listener).target;
            homeFragment.startActivity(new Intent(homeFragment.getContext(), PrepareScanJunkActivity.class));
        }
    }
}
