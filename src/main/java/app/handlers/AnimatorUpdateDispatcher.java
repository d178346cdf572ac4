/*
 * Routes ValueAnimator frame updates to one of several views or screens, chosen by the kind passed
 * to the constructor along with the target. On each frame, onAnimationUpdate casts target to the
 * type that kind expects and writes the animated value into it. Depending on the kind, that value
 * becomes a field plus a redraw, a percentage text, a formatted size, a RAM figure, or a scale and
 * alpha for each star. The animator must produce Float values for kinds 0, 1, 4 and 5 and Integer
 * values for kinds 2 and 3, or the casts fail.
 */
package app.handlers;

import android.animation.ValueAnimator;
import android.widget.TextView;

import logging.Logger;

import fancy.lib.antivirus.ui.activity.AntivirusMainActivity;
import fancy.lib.antivirus.ui.activity.VirusPatternUpdateActivity;
import fancy.lib.junkclean.ui.activity.CleanJunkActivity;
import fancy.lib.telsara.ui.view.ShiningStarView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.Locale;

import home.HomeFragment;
import widget.ValueAnimationTarget;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the branch in onAnimationUpdate. Any value outside 0 to 6 takes the default branch,
     * so target must match the type that branch casts to, or a ClassCastException is thrown on the
     * first frame.
     */
    public final int kind;
    public final Object target;

    public AnimatorUpdateDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                androidx.media3.ui.b_2 seekBar = (androidx.media3.ui.b_2) this.target;
                // The getClass() call only forces a NullPointerException when target is null,
                // before any field is written. The same pattern repeats in later cases.
                seekBar.getClass();
                seekBar.F = (Float) valueAnimator.getAnimatedValue();
                seekBar.invalidate(seekBar.a);
                return;
            case 1:
                ValueAnimationTarget animationTarget = (ValueAnimationTarget) this.target;
                animationTarget.getClass();
                animationTarget.applyAnimatedValue((Float) valueAnimator.getAnimatedValue());
                return;
            case 2:
                AntivirusMainActivity antivirusMainActivity = (AntivirusMainActivity) this.target;
                Logger logger = AntivirusMainActivity.LOG2;
                antivirusMainActivity.getClass();
                antivirusMainActivity.updateScanPercentage(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            case 3:
                VirusPatternUpdateActivity virusPatternUpdateActivity = (VirusPatternUpdateActivity) this.target;
                int defaultCode = VirusPatternUpdateActivity.DEFAULT_CODE;
                virusPatternUpdateActivity.getClass();
                // The Integer is the single format argument of the percentage string resource, so
                // an animated value of 42 fills that string's placeholder with 42.
                virusPatternUpdateActivity.mStatusText.setText(virusPatternUpdateActivity.getString(R.string.th_percentage_text, new Object[]{(Integer) valueAnimator.getAnimatedValue()}));
                return;
            // Formats with Locale.US, so the decimal separator is a dot whatever the device
            // locale. An animated value of 3.14159f shows as 3.14.
            case 4:
                ((CleanJunkActivity) this.target).sizeText.setText(String.format(Locale.US, "%.2f", (Float) valueAnimator.getAnimatedValue()));
                return;
            case 5:
                ShiningStarView shiningStarView = (ShiningStarView) this.target;
                // Alternates the fade direction between neighbouring stars
                int odd = 0;
                for (ShiningStarView.Star star : shiningStarView.stars) {
                    // With an animated value of 51, odd-position stars get scale 0.2 and alpha 51.
                    // Even positions, starting with the first star, get scale 0.8 and alpha 204,
                    // so neighbours fade in opposite directions. Dividing by 255 gives a 0 to 1
                    // scale when the animated value spans 0 to 255.
                    if (odd != 0) {
                        star.scale = ((Float) valueAnimator.getAnimatedValue()).floatValue() / 255.0f;
                        star.alpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                    } else {
                        star.scale = 1.0f - (((Float) valueAnimator.getAnimatedValue()).floatValue() / 255.0f);
                        star.alpha = 255.0f - ((Float) valueAnimator.getAnimatedValue()).floatValue();
                    }
                    // Flips between 0 and 1 after every star.
                    odd = (odd + 1) & 1;
                }
                // Requests one redraw after all stars are updated. postInvalidate may also be
                // called off the UI thread.
                shiningStarView.postInvalidate();
                return;
            // String.valueOf accepts any animated value type, so this kind works with both int and
            // float animators.
            case 6:
                ((HomeFragment) this.target).ramUsageText.setText(String.valueOf(valueAnimator.getAnimatedValue()));
                return;
            // Every kind not matched above lands here, including negative values.
            default:
                io.bidmachine.media3.ui.i_2.e((io.bidmachine.media3.ui.i_2) this.target, valueAnimator);
                return;
        }
    }
}
