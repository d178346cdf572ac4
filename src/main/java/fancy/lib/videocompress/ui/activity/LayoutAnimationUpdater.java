/*
 * On each frame of an integer value animator, sets the result summary view's height to the
 * animated value and moves and shrinks the OK icon. Both layout params objects are changed in
 * place and assigned back to their views.
 */
package fancy.lib.videocompress.ui.activity;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final VideoCompressingActivity activity;
    public final ConstraintLayout.LayoutParams constraintParams;
    public final int endMargin;
    public final int endSize;
    public final ViewGroup.LayoutParams params;
    public final float startBias;
    public final int startSize;

    public LayoutAnimationUpdater(VideoCompressingActivity videoCompressingActivity, ViewGroup.LayoutParams layoutParams, ConstraintLayout.LayoutParams lp, float f, int i, int i2, int margin) {
        this.activity = videoCompressingActivity;
        this.params = layoutParams;
        this.constraintParams = lp;
        this.startBias = f;
        this.startSize = i;
        this.endSize = i2;
        this.endMargin = margin;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is cast to Integer, so the animator must produce Integer values or
        // this cast fails.
        this.params.height = (Integer) animation.getAnimatedValue();
        this.activity.resultSummaryView.setLayoutParams(this.params);
        // The vertical bias rises by 0.2 over the run. For example, a startBias of 0.3 is 0.3 at
        // fraction 0 and 0.5 at fraction 1.
        this.constraintParams.verticalBias = this.startBias + (0.2f * animation.getAnimatedFraction());
        int sizeDelta = this.startSize - this.endSize;
        // The icon size moves linearly from startSize to endSize. With 300 and 100 at fraction
        // 0.5, it is 300 - 0.5 * 200 = 200.
        int iconSize = (int) (((float) this.startSize) - (animation.getAnimatedFraction() * ((float) sizeDelta)));
        this.constraintParams.width = iconSize;
        this.constraintParams.height = iconSize;
        sizeDelta = this.endMargin;
        // The bottom margin falls from endMargin at fraction 0 to 0 at fraction 1.
        this.constraintParams.bottomMargin = (int) (((float) sizeDelta) - (((float) this.endMargin) * animation.getAnimatedFraction()));
        this.activity.okIconView.setLayoutParams(this.constraintParams);
    }
}
