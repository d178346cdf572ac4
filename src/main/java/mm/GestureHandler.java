package mm;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Pinch zoom and one-finger drag over a view's image matrix. After each change the listener gets
 * the content's new bounds, so it can keep the content in view, and onChanged asks for a redraw.
 */
public final class GestureHandler {
    /** Told the content's bounds after a gesture moved it. */
    public interface BoundsListener {
        void onBoundsChanged(RectF bounds);
    }

    public static final float MIN_SCALE = 1f;
    public static final float MAX_SCALE = 5f;

    public final BoundsListener listener;
    public final ScaleGestureDetector detector;
    /** The matrix gestures act on, and the untransformed content bounds; set by the view. */
    public Matrix matrix;
    public RectF contentBounds;
    public Runnable onChanged;
    public boolean dragging;
    public float lastX;
    public float lastY;

    public GestureHandler(Context context, BoundsListener listener) {
        this.listener = listener;
        this.detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                if (matrix == null) {
                    return false;
                }
                float[] values = new float[9];
                matrix.getValues(values);
                float current = values[Matrix.MSCALE_X];
                float factor = Math.max(MIN_SCALE / current, Math.min(MAX_SCALE / current, d.getScaleFactor()));
                matrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                changed();
                return true;
            }
        });
    }

    /** Drags the content with one finger; a second finger leaves it to the scale detector. */
    public void handleTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging && event.getPointerCount() == 1 && !detector.isInProgress() && matrix != null) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    changed();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                dragging = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
    }

    private void changed() {
        if (contentBounds != null) {
            RectF mapped = new RectF(contentBounds);
            matrix.mapRect(mapped);
            listener.onBoundsChanged(mapped);
        }
        if (onChanged != null) {
            onChanged.run();
        }
    }
}
