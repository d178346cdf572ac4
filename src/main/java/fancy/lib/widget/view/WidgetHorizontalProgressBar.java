/*
 * Draws a bar whose filled width is the progress out of 100, in one of three drawables picked by
 * that progress. Nothing is drawn until setProgress has supplied the drawables.
 */
package fancy.lib.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar filled to the progress, red when nearly full, orange past half, green below.
 */
public class WidgetHorizontalProgressBar extends View {
    private int progress;
    private Drawable fill;

    public WidgetHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress, Drawable red, Drawable orange, Drawable green) {
        // Clamps the progress to 0..100, so 150 draws a full bar.
        this.progress = Math.max(0, Math.min(100, progress));
        // 85 and above uses red, 50 to 84 orange, below 50 green. For example, 70 picks orange.
        fill = this.progress >= 85 ? red : this.progress >= 50 ? orange : green;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (fill == null) {
            return;
        }
        // At 70 on a 200 px wide view the fill spans 0 to 140 px.
        fill.setBounds(0, 0, getWidth() * progress / 100, getHeight());
        fill.draw(canvas);
    }
}
