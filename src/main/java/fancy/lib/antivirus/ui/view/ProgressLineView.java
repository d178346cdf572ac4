/*
 * Draws a horizontal progress bar as two segments along the view's top edge: an opaque white part
 * up to the progress point and a translucent white remainder. The measured width is cached in
 * onMeasure for onDraw, and setProgress stores a percentage and requests a redraw.
 */
package fancy.lib.antivirus.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import utils.DimensionUtils;

public class ProgressLineView extends View {
    public float progress = 0;
    public int width;
    public final Paint paint = new Paint();

    public ProgressLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(DimensionUtils.dpToPx(context, 3));

        postInvalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Three x/y pairs: start, split point and end. With width 200 and progress 25 the split
        // falls at x = 50.
        float[] points = {0, 0, width * progress / 100, 0, width, 0};
        paint.setColor(0xFFFFFFFF);
        // drawLines consumes four floats per segment, so the six values give one segment from the
        // start to the split; the last pair is ignored.
        canvas.drawLines(points, paint);

        // draw the remaining part of the line
        paint.setColor(0x66FFFFFF);
        // Offset 2 and count 4 select the split and end points.
        canvas.drawLines(points, 2, 4, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached so onDraw can place the split point without measuring again.
        width = getMeasuredWidth();
    }

    /**
     * Progress is a percentage from 0 to 100, because onDraw divides it by 100.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }
}
