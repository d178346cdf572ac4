/*
 * Crops a bitmap to the target's aspect ratio around its centre and draws it with four separately
 * sized rounded corners into a bitmap taken from the pool or newly created. The output keeps
 * source-pixel resolution, so the corner radii, given for the target size, are scaled by the ratio
 * of output height to target height before drawing.
 */
package app.imageview;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.security.MessageDigest;

import bitmap.BitmapHolder;
import pool.BitmapCache;
import resource.ResourceHolder;
import transform.Transformer;

public final class RoundedCorners implements Transformer<Bitmap> {

    public float topLeftRadius, bottomLeftRadius;
    public float topRightRadius, bottomRightRadius;
    /**
     * Must be set before apply runs; it supplies the output bitmap and is passed on to the
     * returned holder.
     */
    public BitmapCache bitmapPool;

    @Override
    public final ResourceHolder apply(com.bumptech.glide.i_2 context, ResourceHolder value, int targetWidth, int targetHeight) {
        Bitmap source = (Bitmap) value.get();
        int width = 0;
        int height = 0;
        // A wide 200×100 target with a 1000×800 source gives ratio 0.5 and oldHeight 500, which
        // fits, so the crop is 1000×500.
        if (targetWidth > targetHeight) {
            float oldRatio = (float) targetHeight / (float) targetWidth;
            int oldHeight = (int) (source.getWidth() * oldRatio);
            // A 300×100 target with a 600×100 source gives oldHeight 200, which exceeds 100, so
            // height stays 100 and width becomes 300.
            if (oldHeight > source.getHeight()) {
                height = source.getHeight();
                width = (int) (source.getHeight() * ((float) targetWidth / (float) targetHeight));
            } else {
                width = source.getWidth();
                height = oldHeight;
            }
        } else if (targetWidth < targetHeight) {
            float oldRatio = (float) targetWidth / (float) targetHeight;
            int oldWidth = (int) (source.getHeight() * oldRatio);
            if (oldWidth > source.getWidth()) {
                width = source.getWidth();
                height = (int) (source.getWidth() * ((float) targetHeight / (float) targetWidth));
            } else {
                width = oldWidth;
                height = source.getHeight();
            }
        } else {
            // A square target takes the shorter source side for both sides.
            width = Math.min(source.getWidth(), source.getHeight());
            height = width;
        }
        // In the 1000×500 case scale is 500/100 = 5, so a radius of 8 becomes 40 source pixels.
        float scale = (float) height / (float) targetHeight;
        float scaledTopLeft = topLeftRadius * scale;
        float scaledBottomLeft = bottomLeftRadius * scale;
        float scaledTopRight = topRightRadius * scale;
        float scaledBottomRight = bottomRightRadius * scale;
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap pooled = bitmapPool.obtain(width, height, config);
        Bitmap result = pooled != null ? pooled : Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The crop is centred: a 1000×800 source cut to 1000×500 gives top (800-500)/2 = 150, and
        // the shader is shifted up by that amount.
        int left = (source.getWidth() - width) / 2;
        int top = (source.getHeight() - height) / 2;
        if (left != 0 || top != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-left, -top);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rect = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        // addRoundRect reads x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left.
        float[] radii = {scaledTopLeft, scaledTopLeft, scaledTopRight, scaledTopRight, scaledBottomRight, scaledBottomRight, scaledBottomLeft, scaledBottomLeft};
        Path path = new Path();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return BitmapHolder.wrap(result, bitmapPool);
    }
    @Override public final void writeKey(MessageDigest messageDigest) {}
}
