/*
 * On each frame, takes the animated value as a colour and applies it to both ends of the
 * background gradient and to the status bar.
 */
package handlers;

import android.animation.ValueAnimator;

import fancy.lib.junkclean.ui.activity.CleanJunkActivity;

/** Paints the junk clean background and status bar in the animated colour. */
public final class ColorAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CleanJunkActivity activity;
    public final int kind;

    public ColorAnimatorUpdateListener(CleanJunkActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce int values, or this cast fails.
        int color = (int) animator.getAnimatedValue();
        activity.colorfulBgView.setColors(color, color);
        activity.getWindow().setStatusBarColor(color);
    }
}
