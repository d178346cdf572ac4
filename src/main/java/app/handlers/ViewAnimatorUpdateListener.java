/*
 * Passes each frame of a ValueAnimator to a target picked by type. Type 0 sets the controls
 * translation on the host, and type 1 only redraws a Lottie drawable. Types 2, 3 and 5 scale an ok
 * icon or image equally in x and y on three different screens, and type 4 drives a start button's
 * progress. Any other type feeds the fraction to a guide view's toggle. The target must have the
 * class its type expects, or the cast fails on the first frame.
 */
package app.handlers;

import controls.ControlsLayoutManager;
import android.animation.ValueAnimator;

import fancy.lib.emptyfolder.ui.activity.CleanEmptyFolderActivity;
import fancy.lib.junkclean.ui.activity.CleanJunkActivity;
import fancy.lib.main.ui.activity.InitEngineActivity;
import fancy.lib.telsara.ui.activity.TelsaRaMainActivity;
import fancy.lib.telsara.ui.view.PermissionEnableGuideView;

import com.airbnb.lottie.LottieDrawable;

public final class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public ViewAnimatorUpdateListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int type = this.type;
        Object target = this.target;

        switch (type) {
            case 0:
                ControlsLayoutManager host = (ControlsLayoutManager)target;
                host.setControlsTranslation((float) animator.getAnimatedValue());
                break;
            case 1:
                LottieDrawable drawable = (LottieDrawable) target;
                // Lottie 3.4 moves its layers with the progress itself; the frame only needs a
                // redraw.
                drawable.invalidateSelf();
                break;
            case 2:
                // Types 2, 3 and 5 expect Float values and set the same value on both axes, so the
                // icon keeps its proportions.
                float scaleValue = (float) animator.getAnimatedValue();
                ((CleanEmptyFolderActivity)target).okIcon.setScaleX(scaleValue);
                ((CleanEmptyFolderActivity)target).okIcon.setScaleY(scaleValue);
                break;
            case 3:
                scaleValue = (float) animator.getAnimatedValue();
                ((CleanJunkActivity)target).okImage.setScaleX(scaleValue);
                ((CleanJunkActivity)target).okImage.setScaleY(scaleValue);
                break;
            case 4:
                float progress = (float) animator.getAnimatedValue();
                ((InitEngineActivity)target).startButton.setProgress((int) progress);
                break;
            case 5:
                scaleValue = (float) animator.getAnimatedValue();
                ((TelsaRaMainActivity)target).okIcon.setScaleX(scaleValue);
                ((TelsaRaMainActivity)target).okIcon.setScaleY(scaleValue);
                break;
            default:
                // Uses the interpolated fraction rather than the animated value, so the animator's
                // start and end values have no effect here.
                float valueAnimatorP = animator.getAnimatedFraction();
                ((PermissionEnableGuideView)target).toggleView.setProgress(valueAnimatorP);
                break;
            }
        }
}
