package app.ui.listener2;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * One image drawn by the before/after photo view: the before photo left of the slider or the
 * after photo right of it. Released once its bitmaps are recycled.
 */
public abstract class ImageLayer {
    public volatile boolean released;

    /** The view's bounds, which the layer fits itself into. */
    public abstract void setBounds(RectF bounds);

    /** Draws the layer through the matrix, clipped to its side of the slider at dividerX. */
    public abstract void draw(Canvas canvas, Matrix matrix, Paint paint, float dividerX);

    /** Logs the layer's state, for the debug menu. */
    public abstract void dump();
}
