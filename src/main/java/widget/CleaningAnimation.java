/*
 * Spins a view around its centre without end. Each start() first cancels any running set, so
 * calling it again restarts the spin rather than stacking a second one.
 */
package widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** The spin of the cleaning view's icon, repeated until cancelled. */
public final class CleaningAnimation {
    public final View target;
    public AnimatorSet animatorSet;

    public CleaningAnimation(View target) {
        this.target = target;
    }

    public final void start() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        // One full turn from 0 to 360 degrees every 1000 ms; the linear interpolator keeps the
        // speed even, so repeats join without a visible pause.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(target, View.ROTATION, 0f, 360f);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setDuration(1000);
        animatorSet = new AnimatorSet();
        animatorSet.play(rotation);
        animatorSet.start();
    }
}
