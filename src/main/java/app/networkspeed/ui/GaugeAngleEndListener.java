/*
 * Finishes a pointer rotation. When the animation ends, it pins the pointer to the exact target
 * angle given at construction, clears the rotating and color-changed flags, resets the paint
 * colors and posts a redraw.
 */
package app.networkspeed.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import fancy.lib.networkspeed.ui.view.GaugeView;

public final class GaugeAngleEndListener extends AnimatorListenerAdapter {
    public final float angle;
    public final GaugeView gaugeView;

    public GaugeAngleEndListener(GaugeView gaugeView, float angle) {
        this.gaugeView = gaugeView;
        this.angle = angle;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        GaugeView gaugeView = this.gaugeView;
        gaugeView.pointerAngle = angle;
        gaugeView.isRotating = false;
        gaugeView.isColorChanged = false;
        // restore the default color on all paints
        gaugeView.arcPaint.setColor(gaugeView.defaultColor);
        gaugeView.pointerPaint.setColor(gaugeView.defaultColor);
        gaugeView.centerPaint.setColor(gaugeView.defaultColor);
        gaugeView.postInvalidate();
    }
}
