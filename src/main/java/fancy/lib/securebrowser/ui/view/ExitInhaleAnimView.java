package fancy.lib.securebrowser.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shown when the browser is left and cleaned: a ring of dots drawn in toward the centre as the
 * animation runs from 0 to 1, fading out at the end.
 */
public class ExitInhaleAnimView extends View {
    private static final int DOTS = 12;

    /** The running inhale animation, 0 to 1; its updates set the progress. */
    public ValueAnimator animator;
    public Listener listener;
    private float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ExitInhaleAnimView(Context context) {
        this(context, null);
    }

    public ExitInhaleAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
        if (progress >= 1f && listener != null) {
            listener.onInhaleFinished();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * (1f - progress);
        float dot = Math.max(2f, Math.min(cx, cy) / 20f * (1f - progress / 2));
        paint.setAlpha((int) (255 * (1f - progress)));
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS + progress * Math.PI;
            canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), dot, paint);
        }
    }

    public interface Listener {
        default void onInhaleFinished() {
        }
    }
}
