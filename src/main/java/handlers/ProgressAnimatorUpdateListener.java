/*
 * On each frame, passes the animated value, cast to float, to the ring's progress view, so the
 * animator must produce float values.
 */
package handlers;

import android.animation.ValueAnimator;

import fancy.lib.junkclean.ui.activity.CleanJunkActivity;

/** Moves the junk cleaning ring to the animated progress. */
public final class ProgressAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CleanJunkActivity activity;
    public final int kind;

    public ProgressAnimatorUpdateListener(CleanJunkActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        activity.junkCleaningView.progressView.setProgress((float) animator.getAnimatedValue());
    }
}
