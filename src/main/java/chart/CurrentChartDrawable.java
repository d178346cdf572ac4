/*
 * A Drawable that plots float readings as one stroked polyline. setSize must be called before
 * drawing, since draw uses the stored width and height; setData swaps the list and asks for a
 * redraw. draw spaces points evenly across the width and maps the smallest reading to the bottom
 * and the largest to the top, both inset by the stroke width so the line isn't clipped at the
 * edges.
 */
package chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import compat.ColorUtils;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * A line chart of battery current readings, scaled to fill its size.
 */
public final class CurrentChartDrawable extends Drawable {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Float> data = new ArrayList<>();
    private int width;
    private int height;

    public CurrentChartDrawable(Context context) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        linePaint.setColor(ColorUtils.getColor(context, R.color.widget_battery_percent));
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        setBounds(0, 0, width, height);
    }

    public void setData(List<Float> data) {
        // A null list becomes an empty one so draw can call size without a check.
        this.data = data == null ? new ArrayList<>() : data;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // A line needs at least two points, and the x spacing below divides by size minus one.
        if (data.size() < 2 || width <= 0 || height <= 0) {
            return;
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (Float value : data) {
            min = Math.min(min, value);
            max = Math.max(max, value);
        }
        // A flat series would divide by zero; using 1 puts every point on the bottom edge, since
        // each reading minus min is 0.
        float range = max - min == 0 ? 1 : max - min;
        float inset = linePaint.getStrokeWidth();
        Path path = new Path();
        for (int i = 0; i < data.size(); i++) {
            // With width 100, inset 2 and three readings, x runs 2, 50 and 98.
            float x = inset + (width - 2 * inset) * i / (data.size() - 1);
            // Y is flipped because canvas y grows downward: readings 10, 20, 30 at height 100 and
            // inset 2 give y 98, 50 and 2.
            float y = height - inset - (height - 2 * inset) * (data.get(i) - min) / range;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, linePaint);
    }

    @Override
    public void setAlpha(int alpha) {
        linePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        linePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
