/*
 * Per-frame animator callback shared by several screens. type chooses which target is updated, and
 * the animated value must be a Float in every case that reads it. Screens covered are a
 * game-launch percentage and icon fade, a junk-size number, a landing progress bar and an OK-icon
 * scale. Any type above 3 goes to a media UI helper.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import fancy.lib.gameassistant.ui.activity.SelmeMexAnimActivity;
import fancy.lib.junkclean.ui.activity.CleanJunkActivity;
import fancy.lib.main.ui.view.LandingProgressBar;
import fancy.lib.jalrivia.ui.activity.PhotoCompressingActivity;

import io.bidmachine.media3.ui.i_2;

import java.util.Locale;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public AnimatorUpdateHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0: {
                SelmeMexAnimActivity selmeMexAnimActivity = (SelmeMexAnimActivity) this.target;
                float progress = (Float) valueAnimator.getAnimatedValue();
                // The value is treated as a 0 to 1 fraction: 0.42 shows "42%" after truncation to
                // an int.
                selmeMexAnimActivity.percentageText.setText((int) (progress * 100.0F) + "%");
                // Icon opacity follows the animator's time fraction rather than its value. Halfway
                // through, it gives 127 out of 255.
                selmeMexAnimActivity.appImage.setImageAlpha((int) (valueAnimator.getAnimatedFraction() * 255.0F));
                return;
            }
            case 1:
                ((CleanJunkActivity) this.target).sizeText.setText(String.format(Locale.US, "%.2f", (Float) valueAnimator.getAnimatedValue()));
                return;
            case 2:
                LandingProgressBar landingProgressBar = (LandingProgressBar) this.target;
                int i = LandingProgressBar.DEFAULT_PROGRESS;
                landingProgressBar.getClass();
                landingProgressBar.progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The bar stores the new value and then requests a redraw, because setting the
                // field alone does not repaint.
                landingProgressBar.invalidate();
                return;
            case 3:
                PhotoCompressingActivity photoCompressingActivity = (PhotoCompressingActivity) this.target;
                int i2 = PhotoCompressingActivity.DEFAULT_VALUE;
                photoCompressingActivity.getClass();
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Both axes get the same value, so the icon grows or shrinks uniformly.
                photoCompressingActivity.okIcon.setScaleX(floatValue);
                photoCompressingActivity.okIcon.setScaleY(floatValue);
                return;
            default:
                // Every type not listed above, not only 4, goes here.
                i_2.h((i_2) this.target, valueAnimator);
                return;
        }
    }
}
