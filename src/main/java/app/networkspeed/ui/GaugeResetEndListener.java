/*
 * Chains two animations: when the reset animation ends, the sweep returns to 270 degrees and the
 * animator supplied at construction starts.
 */
package app.networkspeed.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import fancy.lib.networkspeed.ui.view.GaugeView;

public final class GaugeResetEndListener extends AnimatorListenerAdapter {
    public final GaugeView gaugeView;
    public final ValueAnimator animator;

    public GaugeResetEndListener(GaugeView gaugeView, ValueAnimator animator) {
        this.gaugeView = gaugeView;
        this.animator = animator;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.gaugeView.sweepAngle = 270.0F;
        this.animator.start();
    }
}
