/*
 * Draws a rounded grey track and then a rounded fill. The fill's width is progress percent of the
 * view width, and its colour comes from getColorOfProgress, which compares progress with the two
 * boundaries. Each setter calls invalidate so the bar redraws.
 */
package fancy.lib.devicestatus.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import compat.ColorUtils;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * A horizontal bar from 0 to 100 whose fill is green up to the secondary boundary, orange up to
 * the third and red above it.
 */
public class ColorfulHorizontalProgressBar extends View {
    public int progress;
    public int secondaryBoundary = 60;
    public int thirdBoundary = 80;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public ColorfulHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSecondaryBoundary(int boundary) {
        secondaryBoundary = boundary;
        invalidate();
    }

    public void setThirdBoundary(int boundary) {
        thirdBoundary = boundary;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped to 0..100: 130 becomes 100 and -5 becomes 0, so the fill never runs past the
        // track.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getColorOfProgress() {
        // Both boundaries are inclusive. With the defaults, 60 is normal, 61 to 80 is warning and
        // 81 and above is danger.
        int colorRes = progress <= secondaryBoundary ? R.color.progress_normal : progress <= thirdBoundary ? R.color.progress_warning : R.color.progress_danger;
        return ColorUtils.getColor(getContext(), colorRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(ColorUtils.getColor(getContext(), R.color.gray_bg));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Progress 45 on a 200 px view fills to 90 px; the narrowed rect keeps the same
        // full-height corner radius.
        rect.right = getWidth() * progress / 100f;
        paint.setColor(getColorOfProgress());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
