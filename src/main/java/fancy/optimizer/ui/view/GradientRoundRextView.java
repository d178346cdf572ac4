/*
 * Fills the view with a rounded rectangle painted in a single solid color, startColor. The color
 * comes from a styled attribute and falls back to colorPrimary. Size and color are captured in
 * onSizeChanged, and onDraw uses them.
 */
package fancy.optimizer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ironsource.sdk.mediation.R;

import res.Styleables;

import compat.ColorUtils;

public class GradientRoundRextView extends View {
    public int height;
    public final Paint paint;
    public final RectF rect;
    public int startColor;
    public int width;

    public GradientRoundRextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        rect = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // Both fallback colors resolve to the same colorPrimary resource.
        int colorPrimary = ColorUtils.getColor(context, R.color.colorPrimary);
        int gradientEnd = ColorUtils.getColor(context, R.color.colorPrimary);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, Styleables.GRADIENT_ROUND_REXT_VIEW);
        try {
            // startColor is read from index 1 of the styleable array.
            startColor = obtainStyledAttributes.getColor(1, colorPrimary);
            obtainStyledAttributes.getColor(0, gradientEnd);
        } finally {
            // Recycling in finally returns the TypedArray even if a getColor call throws.
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        rect.left = 0.0f;
        rect.right = (float) width;
        rect.top = 0.0f;
        rect.bottom = (float) height;
        // Corner radii scale with width alone: width 100 gives x-radius 28 and y-radius 30.
        canvas.drawRoundRect(rect, ((float) width) * 0.28f, ((float) width) * 0.3f, paint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // The color reaches the paint only here, so a setStartColor call takes effect at the next
        // size change.
        paint.setColor(startColor);
    }

    public void setEndColor(int endColor) {
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }
}
