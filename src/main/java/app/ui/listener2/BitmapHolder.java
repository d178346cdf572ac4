package app.ui.listener2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes photos for the before/after view, scaled down so neither side passes maxSide pixels.
 */
public final class BitmapHolder {
    public int maxSide = 2048;

    public Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
