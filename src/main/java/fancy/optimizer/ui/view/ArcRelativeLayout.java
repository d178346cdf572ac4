/*
 * Draws a white filled circle behind this RelativeLayout's children, and its top arc forms a
 * shallow bump along the bottom edge. onMeasure sizes the circle from the measured width and
 * height, and onDraw paints it.
 */
package fancy.optimizer.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import utils.DimensionUtils;

public class ArcRelativeLayout extends RelativeLayout {
    public final Point center;
    public final Rect bounds;
    public final Paint paint;
    public int radius;

    public ArcRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        center = new Point();
        bounds = new Rect();
        paint = new Paint();

        // -1 is 0xFFFFFFFF, which is opaque white.
        paint.setColor(-1);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(DimensionUtils.dpToPx(getContext(), 1.0f));
        // ViewGroups skip onDraw by default, so without this call the circle would never be
        // painted.
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawCircle(center.x, center.y, radius, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int height = getMeasuredHeight();
        final int width = getMeasuredWidth();
        // Width 1000 gives a radius of 1000 × 5.099 / 2 ≈ 2549.
        radius = (int) (width * Math.sqrt(26) / 2);
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = width;
        bounds.bottom = height;
        // The center lies below the view so that the circle passes through both bottom corners
        center.x = width / 2;
        // For width 1000 the center is 2500 + height below the top, so the circle's top sits about
        // 49px above the bottom edge: 2500 + h − 2549.
        center.y = (int) (2.5 * width) + height;
    }
}
