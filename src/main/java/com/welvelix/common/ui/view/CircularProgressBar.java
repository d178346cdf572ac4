/*
 * Draws a ring: a translucent full-circle track with an opaque arc on top. The arc is either a
 * sweep proportional to progress over max, starting at the top, or, while indeterminate, a quarter
 * arc that redraws itself every animation frame. Each setter clamps its value where needed and
 * calls invalidate() so the next onDraw uses it.
 */
package com.welvelix.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the progress, or spins while the progress is indeterminate.
 */
public class CircularProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean indeterminate;
    private int max = 100;
    private int progress;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3dp stroke for both paints; at density 2 that is 6px.
        float stroke = 3 * context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0x33FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        invalidate();
    }

    public boolean isIndeterminate() {
        return indeterminate;
    }

    public void setMax(int max) {
        // At least 1, so onDraw never divides by zero. setProgress clamps against the max current
        // at that moment, so set the max first.
        this.max = Math.max(1, max);
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = progressPaint.getStrokeWidth() / 2;
        // Inset by half the stroke, since the stroke is centred on the oval's edge and would
        // otherwise be clipped; a 6px stroke gives 3px per side.
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        if (indeterminate) {
            // A quarter arc that turns once a second.
            float start = (SystemClock.uptimeMillis() % 1000) * 360f / 1000;
            // Example: 250ms into a second gives a start of 90°, so the arc covers 90° to 180°.
            canvas.drawArc(oval, start, 90, false, progressPaint);
            // Schedules the next frame, so the spin continues only while indeterminate stays true
            // and the view keeps drawing.
            postInvalidateOnAnimation();
        } else {
            // -90° is the top of the circle; progress 25 of 100 sweeps 90° clockwise.
            canvas.drawArc(oval, -90, 360f * progress / max, false, progressPaint);
        }
    }
}
