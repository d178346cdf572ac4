/*
 * Draws a rounded horizontal line over a drawable background, with its length set by a progress
 * value treated as a percentage of the width. setData stores the value and invalidates. onDraw
 * then turns it into a pixel end point, keeps the round caps inside the view and mirrors the line
 * for right-to-left layouts.
 */
package fancy.lib.jalrivia.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import compat.ColorUtils;

import utils.DimensionUtils;
import utils.ScreenUtils;

public class CompressProgressBar extends View {

    public final Paint paint;
    public int progress;

    public CompressProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        Drawable drawable = ColorUtils.getDrawable(context, R.drawable.bg_shape_photo_compress_progress_bar);
        setBackground(drawable);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // This stroke width equals the deltaWidth used in onDraw, so half of it is the cap radius
        // the line is inset by.
        paint.setStrokeWidth(DimensionUtils.dpToPx(6.0F));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(ColorUtils.getColor(context, com.ironsource.sdk.mediation.R.color.white));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int lineColor = ColorUtils.getColor(getContext(), com.ironsource.sdk.mediation.R.color.white);

        int width = getWidth();
        float deltaWidth = DimensionUtils.dpToPx(6.0F);
        float maxEndX = width - deltaWidth / 2f;
        float minEndX = deltaWidth / 2f;

        // Integer arithmetic: width 400 and progress 37 give 37*400/100 = 148 before the value
        // widens to float.
        float endX = progress * width / 100;
        // 取 最小宽度和 endX 的最大值
        endX = Math.max(endX - deltaWidth / 2f, minEndX);

        float startX = deltaWidth / 2f;
        float startY = deltaWidth / 2f;
        float endY = deltaWidth / 2f;

        float[] points;

        // 从右向左布局时从右侧开始绘制
        if (ScreenUtils.isRtl(getContext())) {
            // In right-to-left layouts the line runs from maxEndX leftward to width - endX,
            // mirroring the left-to-right line.
            points = new float[]{
                    maxEndX,
                    startY,
                    width - endX,
                    endY
            };
        } else
            points = new float[]{
                    startX,
                    startY,
                    endX,
                    endY
            };

        paint.setColor(lineColor);
        paint.setStrokeCap(Paint.Cap.ROUND);

        canvas.drawLines(points, paint);
    }


    public void setData(int progress) {
        this.progress = progress;
        invalidate();
    }
}
