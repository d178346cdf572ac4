package anim;

import android.animation.ValueAnimator;

import com.welvelix.common.ui.dialog.BaseRateStarsDialogFragment;

import fancy.lib.antivirus.ui.activity.VirusPatternUpdateActivity;
import fancy.lib.videocompress.ui.view.ProgressFrameView;

/**
 * One update listener shared by several animations; the type picks the case, and the target must
 * be the class that case casts it to.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int type;

    public AnimationUpdateListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (type) {
            case 0:
                // The rating bar fills star by star to show how to rate.
                ((BaseRateStarsDialogFragment) target).ratingBar.setRating((Integer) animation.getAnimatedValue());
                return;
            case 1:
                // The OK mark fades in.
                ((VirusPatternUpdateActivity.FadeAnimatorListener) target).outer.mOkImage.setAlpha((Float) animation.getAnimatedValue());
                return;
            case 3: {
                ProgressFrameView view = (ProgressFrameView) target;
                view.progress = (Float) animation.getAnimatedValue();
                view.invalidate();
                return;
            }
        }
    }
}
