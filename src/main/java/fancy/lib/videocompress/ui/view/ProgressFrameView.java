/*
 * Draws a white rectangular frame around the view that fills clockwise from the top-left corner as
 * progress runs from 0 to 100. onLayout records each side's length and places four zero-length
 * bars; updateSegments splits the progress across the sides in proportion to their lengths and
 * stretches each bar. Rising progress is animated through progressAnimator, falling progress is
 * applied at once.
 */
package fancy.lib.videocompress.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import anim.AnimationUpdateListener;

import utils.DimensionUtils;

public class ProgressFrameView extends View {
    public static final int DEFAULT_INDEX = 0;
    public final Rect[] segmentRects = new Rect[] {
            new Rect(),
            new Rect(),
            new Rect(),
            new Rect()
    };
    public final Paint paint;
    public final int[] segmentValues = new int[4];
    public final int strokeWidth;
    public float progress = 0;
    public final ValueAnimator progressAnimator;

    public ProgressFrameView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint();
        strokeWidth = DimensionUtils.dpToPx(2f);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.WHITE);
        progressAnimator = new ValueAnimator();
        progressAnimator.addUpdateListener(new AnimationUpdateListener(this, 3));
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        // Side lengths exclude corners already covered by an earlier side: top full width, right
        // and bottom each one stroke shorter, left two strokes shorter.
        segmentValues[0] = width;
        segmentValues[1] = height - strokeWidth;
        segmentValues[2] = width - strokeWidth;
        segmentValues[3] = height - strokeWidth * 2;
        // Each bar starts empty at its starting corner: top grows right from the left edge, right
        // grows down, bottom grows left, left grows up.
        segmentRects[0].left = 0;
        segmentRects[0].top = 0;
        segmentRects[0].bottom = this.strokeWidth;
        segmentRects[0].right = 0;
        segmentRects[1].top = this.strokeWidth;
        segmentRects[1].left = width - strokeWidth;
        segmentRects[1].right = width;
        segmentRects[1].bottom = strokeWidth;
        segmentRects[2].right = width - strokeWidth;
        segmentRects[2].top = height - strokeWidth;
        segmentRects[2].bottom = height;
        segmentRects[2].left = width - strokeWidth;
        segmentRects[3].bottom = height - strokeWidth;
        segmentRects[3].left = 0;
        segmentRects[3].right = strokeWidth;
        segmentRects[3].top = height - strokeWidth;
        updateSegments();
    }

    // Fills the frame clockwise (top, right, bottom, left), each side taking its share of the 0..100 progress
    public void updateSegments() {
        int topSize = segmentValues[0];
        int rightSize = segmentValues[1];
        int bottomSize = segmentValues[2];
        int leftSize = segmentValues[3];
        // Example: a 100 by 60 view with a 2 px stroke has sides 100, 58, 98 and 56, summing to
        // 312, so the top takes about 32.05 of the 100.
        float sum = topSize + rightSize + bottomSize + leftSize;

        float[] percents = new float[4];
        percents[0] = topSize * 100f / sum;
        percents[1] = rightSize * 100f / sum;
        percents[2] = bottomSize * 100f / sum;
        percents[3] = leftSize * 100f / sum;

        float remainingValue = this.progress;
        // At progress 16 the top bar reaches ceil(16 * 100 / 32.05) = 50 px, half the width;
        // negative remainders leave later bars empty.
        segmentRects[0].right = remainingValue < 0 ? 0 : (int)Math.min(topSize, Math.ceil(remainingValue * topSize / percents[0]));
        remainingValue -= percents[0];
        segmentRects[1].bottom = segmentRects[1].top + (remainingValue < 0 ? 0 : (int)Math.min(segmentValues[1], Math.ceil(remainingValue * segmentValues[1] / percents[1])));
        remainingValue -= percents[1];
        segmentRects[2].left = segmentRects[2].right - (remainingValue < 0 ? 0 :  (int)Math.min(segmentValues[2], Math.ceil(remainingValue * segmentValues[2] / percents[2])));
        remainingValue -= percents[2];
        segmentRects[3].top = segmentRects[3].bottom - (remainingValue < 0 ? 0 :  (int)Math.min(segmentValues[3], Math.ceil(remainingValue * segmentValues[3] / percents[3])));
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Rect rect : segmentRects) {
            canvas.drawRect(rect, this.paint);
        }
    }

    public void setProgress(int progress) {
        float targetProgress = progress;
        // Only increases are animated, over 300 ms from the current value; a drop or equal value
        // cancels any animation and redraws at once.
        if (targetProgress > this.progress) {
            progressAnimator.cancel();
            progressAnimator.setFloatValues(this.progress, targetProgress);
            progressAnimator.setDuration(300);
            progressAnimator.start();
        } else {
            progressAnimator.cancel();
            this.progress = targetProgress;
            updateSegments();
        }
    }
}
