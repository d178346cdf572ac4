/*
 * Draws a stored Path with a round-capped stroke in the primary color. setPhase can reveal the
 * path progressively by swapping in a new dash effect on each call. The path stays null until it
 * is assigned, and in that case nothing is drawn. An animation-end handler reads the listener
 * field to find the screen to update.
 */
package fancy.lib.telsara.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ironsource.sdk.mediation.R;

import java.util.ArrayList;

import compat.ColorUtils;

public class GraffitiView extends View {
    /**
     * Nine points with both coordinates between 0 and 1, that is, fractions of a width and height
     * rather than pixels.
     */
    public static final ArrayList<PointF> defaultPoints = new ArrayList<PointF>() {
        {
            add(new PointF(0.0f, 0.1f));
            add(new PointF(0.5f, 0.0f));
            add(new PointF(0.0f, 0.5f));
            add(new PointF(1.0f, 0.0f));
            add(new PointF(0.0f, 0.9f));
            add(new PointF(1.0f, 0.5f));
            add(new PointF(0.5f, 1.0f));
            add(new PointF(1.0f, 0.8f));
            add(new PointF(0.9f, 1.0f));
        }
    };
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final Paint paint = new Paint(1);
    public Path path;
    public float phase;
    public GraffitiListener listener;

    public GraffitiView(Context context, AttributeSet attr) {
        super(context, attr, 0);

        paint.setColor(ColorUtils.getColor(context, R.color.colorPrimary));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setDither(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Path path = this.path;
        if (path != null) {
            canvas.drawPath(path, this.paint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Touch input is consumed without drawing.
        return true;
    }


    public void setListener(GraffitiListener listener) {
        this.listener = listener;
    }

    /**
     * Dash on and off lengths both equal phase, and the offset shrinks from phase to 0 as fraction
     * goes from 0 to 1; phase 200 with fraction 0.25 gives offset 150. Each call creates a new
     * effect object.
     */
    public void setPhase(float fraction) {
        float factor = this.phase;
        float length = (1.0f - fraction) * factor;

        this.paint.setPathEffect(new DashPathEffect(new float[]{factor, factor}, length));
    }


    /**
     * Empty marker type; GraffitiEndListener casts an instance of it to DispatchCallback to reach
     * its target.
     */
    public interface GraffitiListener {

    }
}
