package animupdate;

import android.animation.ValueAnimator;

import fancy.lib.antivirus.ui.activity.VirusPatternUpdateActivity;

/** Animator updates of the virus pattern screen; kind 1 fades its fade view in. */
public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public ValueUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        if (kind == 1) {
            ((VirusPatternUpdateActivity) target).fadeView.setAlpha((float) animator.getAnimatedValue());
        }
    }
}
