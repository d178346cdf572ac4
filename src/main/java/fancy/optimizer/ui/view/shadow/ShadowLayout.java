/*
 * Draws a rounded rectangle with a blurred shadow layer behind the children. The colour setter and
 * the left and right flags only change paint state, then invalidate so dispatchDraw repaints with
 * the new values.
 */
package fancy.optimizer.ui.view.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that draws a soft coloured shadow around its child; each side's shadow can be hidden.
 */
public class ShadowLayout extends FrameLayout {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shadowRect = new RectF();
    private final float shadowRadius;
    private boolean hiddenLeft;
    private boolean hiddenRight;

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Older Android versions do not render shadow layers on shapes under hardware
        // acceleration, so this view draws in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // The radius is 8 dp, for example 16 px at density 2, which casts the shadow 8 px
        // downward.
        shadowRadius = 8 * getResources().getDisplayMetrics().density;
        setShadowColor(0x40000000);
    }

    public void setShadowColor(int color) {
        shadowPaint.setColor(color);
        // The shape itself is filled with the same colour as its shadow.
        shadowPaint.setShadowLayer(shadowRadius, 0, shadowRadius / 2, color);
        invalidate();
    }

    public void setShadowHiddenLeft(boolean hidden) {
        hiddenLeft = hidden;
        invalidate();
    }

    public void setShadowHiddenRight(boolean hidden) {
        hiddenRight = hidden;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        float inset = shadowRadius;
        // Each edge sits one radius in from the bounds, so the blur has room inside the view. A
        // hidden side moves its edge in by two radii instead: width 300 with radius 16 and
        // hiddenLeft spans 32 to 284.
        shadowRect.set(hiddenLeft ? 2 * inset : inset, inset,
                getWidth() - (hiddenRight ? 2 * inset : inset), getHeight() - inset);
        // Drawn before super.dispatchDraw, so the children paint over the shape.
        canvas.drawRoundRect(shadowRect, inset, inset, shadowPaint);
        super.dispatchDraw(canvas);
    }
}
