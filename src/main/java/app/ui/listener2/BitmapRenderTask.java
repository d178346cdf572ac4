package app.ui.listener2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import fancy.lib.jalrivia.ui.view.beforeafterlayout.BeforeAfterImageView;

/**
 * A decoded photo as a layer: the bitmap, a small preview bitmap shown while zooming, and the
 * source it came from. The before layer draws left of the slider, the after layer right of it.
 */
public final class BitmapRenderTask extends RenderTask {
    public Bitmap bitmap;
    public Bitmap previewBitmap;
    public ImageSource bitmapSource;
    public final boolean afterSide;
    public final RectF bounds = new RectF();
    /** Maps the bitmap onto the bounds, centred and fitted. */
    public final Matrix fitMatrix = new Matrix();

    public BitmapRenderTask(ImageSource source, Bitmap bitmap, boolean afterSide) {
        this.bitmapSource = source;
        this.bitmap = bitmap;
        this.afterSide = afterSide;
    }

    @Override
    public void setBounds(RectF bounds) {
        this.bounds.set(bounds);
        if (bitmap != null && bounds.width() > 0 && bounds.height() > 0) {
            fitMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), bounds, Matrix.ScaleToFit.CENTER);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, Paint paint, float dividerX) {
        Bitmap b = bitmap;
        if (released || b == null || b.isRecycled()) {
            return;
        }
        int save = canvas.save();
        if (afterSide) {
            canvas.clipRect(dividerX, 0, canvas.getWidth(), canvas.getHeight());
        } else {
            canvas.clipRect(0, 0, dividerX, canvas.getHeight());
        }
        Matrix m = new Matrix(fitMatrix);
        m.postConcat(matrix);
        canvas.drawBitmap(b, m, paint);
        canvas.restoreToCount(save);
    }

    @Override
    public void dump() {
        BeforeAfterImageView.LOG.debug("Source: " + (bitmapSource == null ? null : bitmapSource.path)
                + ", bitmap: " + (bitmap == null ? null : bitmap.getWidth() + "x" + bitmap.getHeight())
                + ", bounds: " + bounds + ", released: " + released);
    }
}
