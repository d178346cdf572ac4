package animation;

import android.animation.ValueAnimator;

import fancy.lib.junkclean.ui.activity.CleanJunkActivity;
import fancy.lib.securebrowser.ui.view.ExitInhaleAnimView;

/**
 * Applies an animated value, chosen by kind: 1 paints the junk clean background and status bar in
 * the animated colour, 3 moves the browser exit animation to the animated progress.
 */
public final class ExitAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public ExitAnimationUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (kind == 1) {
            CleanJunkActivity activity = (CleanJunkActivity) target;
            int color = (int) animator.getAnimatedValue();
            activity.colorfulBgView.setColors(color, color);
            activity.getWindow().setStatusBarColor(color);
        } else {
            ((ExitInhaleAnimView) target).setProgress((float) animator.getAnimatedValue());
        }
    }
}
