/*
 * Commits the final gauge value when a value animation ends. It repeats the per-frame math so that
 * the stored value, pointer angle and speed text match the target exactly; for example, a target
 * of 2 gives 2097152 before formatting. It calls invalidate rather than postInvalidate, so the
 * animator has to run on the UI thread.
 */
package app.networkspeed.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import fancy.lib.networkspeed.ui.view.GaugeView;
import speedformat.SpeedFormatter;
import app.callback.ValuePair;

public final class GaugeValueEndListener extends AnimatorListenerAdapter {
    public final float value;
    public final GaugeView gaugeView;

    public GaugeValueEndListener(GaugeView gaugeView, float value) {
        this.gaugeView = gaugeView;
        this.value = value;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        GaugeView gaugeView = this.gaugeView;
        float value = this.value;
        gaugeView.currentValue = value;
        gaugeView.pointerAngle = gaugeView.valueToAngle(value) - 135.0F;
        ValuePair speed = SpeedFormatter.formatBytes((long) (value * 1048576L));
        gaugeView.speedText = (String) speed.first;
        gaugeView.unitText = (String) speed.second;
        // Clears the animating flag after all fields are final, then requests a redraw.
        gaugeView.isValueAnimating = false;
        gaugeView.invalidate();
    }
}
