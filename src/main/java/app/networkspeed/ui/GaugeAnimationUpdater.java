/*
 * Moves the gauge on each frame of a value animation. The animated Float becomes the current
 * value, its angle from valueToAngle less 135 becomes the pointer angle, and the value scaled by
 * 1048576 is formatted into speed and unit text before a redraw is posted.
 */
package app.networkspeed.ui;

import android.animation.ValueAnimator;

import fancy.lib.networkspeed.ui.view.GaugeView;
import speedformat.SpeedFormatter;
import app.callback.ValuePair;

public final class GaugeAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final GaugeView gaugeView;

    public GaugeAnimationUpdater(GaugeView gaugeView) {
        this.gaugeView = gaugeView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        GaugeView gaugeView = this.gaugeView;
        float value = (Float) valueAnimator.getAnimatedValue();
        gaugeView.pointerAngle = gaugeView.valueToAngle(value) - 135.0F;
        gaugeView.currentValue = value;
        // The cast to long drops any fraction of a byte; for example, 0.5 gives 524288.
        ValuePair speed = SpeedFormatter.formatBytes((long) (value * 1048576L));
        gaugeView.speedText = (String) speed.first;
        gaugeView.unitText = (String) speed.second;
        gaugeView.postInvalidate();
    }
}
