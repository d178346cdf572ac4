/*
 * Draws a speed gauge as a stroked arc, a pointer line, a centre dot and a speed label. Each part
 * is drawn from a field that an animation updates before calling postInvalidate.
 * startIntroAnimation grows the arc from 0 to 270 degrees, and animateToValue moves currentValue
 * through a GaugeAnimationUpdater, one move at a time. rotateTo turns the pointer and switches all
 * three paints to the active colour, while reset empties the arc and passes the pointer's return
 * animation to a GaugeResetEndListener. The end of each animation goes to a listener object built
 * on this view.
 */
package fancy.lib.networkspeed.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.networkspeed.ui.GaugeAngleEndListener;
import app.networkspeed.ui.GaugeAnimationUpdater;
import app.networkspeed.ui.GaugeResetEndListener;
import app.networkspeed.ui.GaugeValueEndListener;

/**
 * Speed gauge: a 270 degree arc with a pointer and the current speed written in its middle. Values
 * are megabytes; the scale runs from 0 to 100.
 */
public class GaugeView extends View {
    /**
     * Values above this are clamped to a full 270 degree turn by valueToAngle.
     */
    public static final float MAX_VALUE = 100.0F;
    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by every onDraw so that drawing allocates no new rectangle.
     */
    public final RectF arcBounds = new RectF();
    public int defaultColor = Color.rgb(0x2E, 0x7D, 0xF6);
    public int activeColor = Color.rgb(0x1E, 0xB9, 0x80);
    /**
     * Degrees clockwise from straight up; -135 points at the start of the arc, lower left.
     */
    public float pointerAngle = -135.0F;
    /**
     * How much of the arc is drawn, from 0 to 270; it starts full.
     */
    public float sweepAngle = 270.0F;
    /**
     * The starting point of the next animateToValue; reset puts it back to 0.
     */
    public float currentValue = 0.0F;
    /**
     * Drawn as speedText, a space, unitText and "/s"; reset restores "0" and "B".
     */
    public String speedText = "0";
    public String unitText = "B";
    public boolean isRotating = false;
    public boolean isColorChanged = false;
    /**
     * Set when a value move starts; new values are dropped until it is cleared again.
     */
    public boolean isValueAnimating = false;
    /**
     * Set by onAnimationFinished.
     */
    public boolean isReady = false;
    /**
     * Held as a plain Object; the speed test screen assigns a GaugeListener.
     */
    public Object listener;

    public GaugeView(Context context) {
        this(context, null);
    }

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        // Widths and text size are given in dp and scaled by display density, so 12 becomes 36 px
        // on a 3x screen.
        arcPaint.setStrokeWidth(12.0F * getResources().getDisplayMetrics().density);
        arcPaint.setColor(defaultColor);
        pointerPaint.setStrokeWidth(4.0F * getResources().getDisplayMetrics().density);
        pointerPaint.setColor(defaultColor);
        centerPaint.setColor(defaultColor);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20.0F * getResources().getDisplayMetrics().density);
    }

    /** The pointer angle of a value, from 0 (value 0) to 270 (MAX_VALUE and above). */
    public float valueToAngle(float value) {
        // For example, 25 gives 67.5, 150 is clamped to 100 and gives 270, and -5 gives 0.
        return Math.max(0.0F, Math.min(value, MAX_VALUE)) / MAX_VALUE * 270.0F;
    }

    /** Sweeps the arc in from nothing, then tells the listener the gauge is ready. */
    public void startIntroAnimation() {
        // Always starts from 0 whatever the current sweep is, so a restart redraws the arc from
        // empty.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 270.0F);
        animator.setDuration(800L);
        animator.addUpdateListener(a -> {
            sweepAngle = (Float) a.getAnimatedValue();
            postInvalidate();
        });
        animator.addListener(new GaugeAnimationEndListener(this));
        animator.start();
    }

    /**
     * Static and given the view, so that an end listener object can call it; it marks the gauge
     * ready and redraws.
     */
    public static void onAnimationFinished(GaugeView view) {
        view.isReady = true;
        view.postInvalidate();
    }

    /** Moves the pointer to the value of a new speed sample, in megabytes. */
    public void animateToValue(float value) {
        // A call made while a move runs is dropped, not queued, so quick samples can be skipped
        // and the gauge ends on the last accepted value.
        if (isValueAnimating) {
            return;
        }
        isValueAnimating = true;
        // Runs from currentValue to the target, and the end listener is given that target.
        ValueAnimator animator = ValueAnimator.ofFloat(currentValue, value);
        animator.setDuration(400L);
        animator.addUpdateListener(new GaugeAnimationUpdater(this));
        animator.addListener(new GaugeValueEndListener(this, value));
        animator.start();
    }

    /** Turns the pointer to an angle, drawn in the active colour while it turns. */
    public void rotateTo(float angle) {
        // The colours change before the turn starts, not when it ends.
        isRotating = true;
        isColorChanged = true;
        arcPaint.setColor(activeColor);
        pointerPaint.setColor(activeColor);
        centerPaint.setColor(activeColor);
        ValueAnimator animator = ValueAnimator.ofFloat(pointerAngle, angle);
        animator.setDuration(300L);
        animator.addUpdateListener(a -> {
            pointerAngle = (Float) a.getAnimatedValue();
            postInvalidate();
        });
        animator.addListener(new GaugeAngleEndListener(this, angle));
        animator.start();
    }

    /** Back to zero: the arc empties and the pointer returns, then the arc is full again. */
    public void reset() {
        currentValue = 0.0F;
        speedText = "0";
        unitText = "B";
        // Both animators are built here, but only the emptying one is started; the pointer's
        // return animator goes to that one's end listener.
        ValueAnimator back = ValueAnimator.ofFloat(pointerAngle, -135.0F);
        back.setDuration(300L);
        back.addUpdateListener(a -> {
            pointerAngle = (Float) a.getAnimatedValue();
            postInvalidate();
        });
        ValueAnimator empty = ValueAnimator.ofFloat(sweepAngle, 0.0F);
        empty.setDuration(300L);
        empty.addUpdateListener(a -> {
            sweepAngle = (Float) a.getAnimatedValue();
            postInvalidate();
        });
        empty.addListener(new GaugeResetEndListener(this, back));
        empty.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The square is inset by twice the stroke so the thick edge is not clipped, and it is
        // centred on the shorter side. For example, a 400 by 300 view with a 36 px stroke gives
        // size 228, left 86 and top 36.
        float stroke = arcPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - stroke * 2;
        float left = (getWidth() - size) / 2.0F;
        float top = (getHeight() - size) / 2.0F;
        arcBounds.set(left, top, left + size, top + size);
        // Drawing starts at 135 degrees, lower left, and runs clockwise, so a full 270 sweep ends
        // at lower right.
        canvas.drawArc(arcBounds, 135.0F, sweepAngle, false, arcPaint);
        float cx = arcBounds.centerX();
        float cy = arcBounds.centerY();
        // Canvas angles count from the right, so subtracting 90 makes pointerAngle 0 point
        // straight up.
        double rad = Math.toRadians(pointerAngle - 90.0F);
        // The pointer stops two stroke widths short of the arc's radius.
        float length = size / 2.0F - stroke * 2;
        canvas.drawLine(cx, cy, cx + (float) (Math.cos(rad) * length), cy + (float) (Math.sin(rad) * length), pointerPaint);
        canvas.drawCircle(cx, cy, stroke, centerPaint);
        // The label sits a quarter of the arc's size below the centre.
        canvas.drawText(speedText + " " + unitText + "/s", cx, cy + size / 4.0F, textPaint);
    }
}
