/*
 * Draws three concentric stroked rings at the view's center; each grows outward and fades, then
 * restarts from the center once it reaches the limit, for as long as animation is on.
 */
package fancy.lib.main.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import utils.DimensionUtils;
import utils.ScreenUtils;

public class CircularWaveView extends View {

    public final int[] ringRadii = new int[3];

    public boolean animating = true;

    public final Paint paint;

    public int maxRadius;

    public CircularWaveView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(DimensionUtils.dpToPx(getContext(), 1.0f));
        paint.setColor(0x30D9FF);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (!animating) {
            return;
        }
        for (int i = 0; i < ringRadii.length; i++) {
            // A ring at or beyond maxRadius snaps back to 0; otherwise it grows by 1.5dp each
            // frame.
            if (ringRadii[i] >= maxRadius) {
                ringRadii[i] = 0;
            } else {
                ringRadii[i] += DimensionUtils.dpToPx(getContext(), 1.5f);
            }

            // Alpha falls linearly as the radius grows: with maxRadius 300, a ring at 150 gets
            // 255*150/300 = 127, and a ring at 300 gets 0.
            paint.setAlpha(255 * (maxRadius - ringRadii[i]) / maxRadius);
            canvas.drawCircle(getMeasuredWidth() / 2.f, getMeasuredHeight() / 2.f, ringRadii[i], paint);
        }
        // Requesting a new draw every frame drives the animation; once animating is false, onDraw
        // returns before reaching this line and the loop stops.
        invalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        maxRadius = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // A zero size would divide by zero in the alpha calculation, so the screen width is used
        // instead.
        if (maxRadius == 0) {
            maxRadius = ScreenUtils.getScreenSize(getContext()).x;
        }
        // The rings start a third, two thirds and the full limit out, so they stay evenly
        // staggered.
        ringRadii[0] = maxRadius / 3;
        ringRadii[1] = 2 * maxRadius / 3;
        ringRadii[2] = maxRadius;
    }

    public void setShouldAnimate(boolean animated) {
        this.animating = animated;
        if (animated) {
            invalidate();
        }
    }
}
