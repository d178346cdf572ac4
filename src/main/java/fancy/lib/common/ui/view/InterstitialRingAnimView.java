/*
 * Draws a countdown ring in onDraw from sweepAngle. Setting sweepAngle by itself does not redraw;
 * the new angle appears at the next invalidate.
 */
package fancy.lib.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A countdown ring: a faint full circle with an arc of sweepAngle degrees over it, drawn clockwise
 * from the top.
 */
public class InterstitialRingAnimView extends View {
    public int sweepAngle = 360;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();

    public InterstitialRingAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 4 dp converted to pixels, for example 8 px at density 2.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        // An alpha of 60 out of 255 makes the track a faint white behind the arc.
        trackPaint.setColor(Color.argb(60, 255, 255, 255));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting the oval by half the stroke keeps the whole stroke inside the bounds; an 8 px
        // stroke in a 100 px view gives an oval from 4 to 96.
        float half = arcPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawOval(oval, trackPaint);
        // -90 starts the arc at twelve o'clock and a positive sweep runs clockwise, so 360 draws a
        // full ring and 90 a quarter.
        canvas.drawArc(oval, -90, sweepAngle, false, arcPaint);
    }
}
