/*
 * Stacks two full-size images and sweeps the second up and down over the first. startScanAnimation
 * stops any running animator first, so only one runs at a time, and stopScanAnimation returns the
 * moving image to its resting place.
 */
package fancy.lib.common.ui.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** The "preparing scan" picture: a second image sweeps up and down over the first while scanning. */
public class ScanAnimationView extends FrameLayout {
    public final ImageView firstImageView;
    public final ImageView secondImageView;
    public ObjectAnimator sweepAnimator;

    public ScanAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        firstImageView = new ImageView(context);
        secondImageView = new ImageView(context);
        addView(firstImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(secondImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public final void startScanAnimation() {
        stopScanAnimation();
        // The distance comes from the current height, so a call before layout, when the height is
        // 0, gives no movement; at 400 px the image swings from -100 to 100.
        float distance = getHeight() / 4f;
        sweepAnimator = ObjectAnimator.ofFloat(secondImageView, View.TRANSLATION_Y, -distance, distance);
        sweepAnimator.setDuration(1200);
        // Infinite repeats in reverse mode move the image down and back up, 1.2 s each way, until
        // it is stopped.
        sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
        sweepAnimator.setRepeatMode(ValueAnimator.REVERSE);
        sweepAnimator.setInterpolator(new LinearInterpolator());
        sweepAnimator.start();
    }

    public final void stopScanAnimation() {
        if (sweepAnimator != null) {
            sweepAnimator.cancel();
            sweepAnimator = null;
        }
        // Reset even when no animator existed, because cancel leaves the image at whatever
        // translation it had reached.
        secondImageView.setTranslationY(0);
    }
}
