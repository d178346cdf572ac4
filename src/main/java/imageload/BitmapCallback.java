package imageload;

import android.graphics.Bitmap;

/** Told on the main thread whether an image file could be decoded. */
public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);

    void onFailed();
}
