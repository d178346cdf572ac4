package com.welvelix.common.runtimepermissionguide.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A drawn switch for the permission guides: while animating, its knob moves with progress (0 to
 * 1) from off to on; checked draws it on.
 */
public class ToggleView extends View {
    public boolean animating;
    public float progress;
    public boolean checked;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves the knob to the given share of the way from off to on. */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /** Back to off, not animating. */
    public void reset() {
        animating = false;
        progress = 0f;
        checked = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float on = checked ? 1f : animating ? progress : 0f;
        float h = getHeight();
        float w = getWidth();
        rect.set(0, h / 4, w, h * 3 / 4);
        paint.setColor(on > 0.5f ? Color.rgb(76, 175, 80) : Color.rgb(189, 189, 189));
        canvas.drawRoundRect(rect, h / 4, h / 4, paint);
        float radius = h / 2;
        float cx = radius + (w - 2 * radius) * on;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, h / 2, radius * 0.9f, paint);
    }
}
