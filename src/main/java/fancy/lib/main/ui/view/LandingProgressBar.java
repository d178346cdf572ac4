/*
 * Horizontal progress bar drawn as one round-capped white line over a translucent rounded
 * background. It fills from the start edge and is mirrored in right-to-left layouts. onDraw reads
 * progress as a percentage of the width, and animateProgress moves it toward a target with a
 * linear ValueAnimator, running an optional action when that animation ends.
 */
package fancy.lib.main.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import app.ui.listeners.AnimatorUpdateHandler;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import utils.DimensionUtils;
import utils.ScreenUtils;

public class LandingProgressBar extends View {

    public static final int DEFAULT_PROGRESS = 0;

    /**
     * Treated as a percentage of the width, from 0 to 100, in the drawing math.
     */
    public float progress;

    public final Paint paint;
    public ValueAnimator progressAnimator;
    public final float[] linePoints = new float[4];

    public LandingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        Drawable background = ContextCompat.getDrawable(context, R.drawable.bg_shape_corner_3);
        if (background != null) {
            background.setTint(0x33FFFFFF);
            setBackground(background);
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(DimensionUtils.dpToPx(6.0f));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFFFFFFFF);
    }

    public final void animateProgress(float targetProgress, long duration, Runnable actionWhileAnimatoFinish) {
        // Any running animation loses its listeners before it is cancelled, because cancel would
        // otherwise fire onAnimationEnd and run the previous finish action.
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
            progressAnimator = null;
        }
        // The animation starts from the current progress, so a new call continues from wherever
        // the cancelled one stopped.
        progressAnimator = ValueAnimator.ofFloat(progress, targetProgress);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.setDuration(duration);
        progressAnimator.addUpdateListener(new AnimatorUpdateHandler(this, 2));
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                if (actionWhileAnimatoFinish != null) {
                    actionWhileAnimatoFinish.run();
                }
            }
        });
        progressAnimator.start();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        float radius = DimensionUtils.dpToPx(6.0f) / 2f;
        // Round caps extend the line by half the stroke width past each end, so the end is pulled
        // in by that radius to keep the bar inside the view. For example, with width 200px and
        // radius 9px, progress 50 ends at 50*200/100 - 9 = 91, and its cap reaches 100.
        float progressEnd = progress * width / 100f - radius;

        // At low progress the end would fall before the start; the clamp turns the bar into a
        // single dot at the start. For example, progress 0 gives -9, which is raised to 9.
        progressEnd = Math.max(progressEnd, radius);

        boolean isRTL = ScreenUtils.isRtl(getContext());

        if (isRTL) {
            linePoints[0] = width - radius;
            // y equals the radius, so the top of the line's stroke touches the top of the view.
            linePoints[1] = radius;
            linePoints[2] = width - progressEnd;
            linePoints[3] = radius;
        } else {
            linePoints[0] = radius;
            linePoints[1] = radius;
            linePoints[2] = progressEnd;
            linePoints[3] = radius;
        }

        paint.setColor(0xFFFFFFFF);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLines(linePoints, paint);
    }
}
