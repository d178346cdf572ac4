/*
 * Draws a filled circle that fills the smaller side of the view, centred, in green when ready is
 * true and grey otherwise.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dot that shows whether something is ready: green when ready, grey before.
 */
public class StatusView extends View {
    /**
     * Setting this does not redraw; a caller must invalidate the view to see the new colour.
     */
    public boolean ready;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(ready ? Color.rgb(76, 175, 80) : Color.rgb(189, 189, 189));
        // Half the smaller side, so a 40 by 20 view gets a radius of 10 at centre (20, 10) and the
        // dot never spills over.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
