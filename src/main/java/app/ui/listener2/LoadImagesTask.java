/*
 * Runs on a worker: decodes both files, wraps them as left and right layers fitted to the view's
 * bounds, swaps them into the view, then posts the outcome to the main looper.
 */
package app.ui.listener2;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import fancy.lib.jalrivia.ui.view.beforeafterlayout.BeforeAfterImageView;

/**
 * Decodes the before and after photos off the main thread, installs them as the view's two
 * layers and tells the callback on the main thread.
 */
public final class LoadImagesTask implements Runnable {
    public final BeforeAfterImageView view;
    public final ImageSource before;
    public final ImageSource after;
    public final CompareLoadCallback callback;
    public final int type;

    public LoadImagesTask(BeforeAfterImageView view, ImageSource before, ImageSource after, CompareLoadCallback callback, int type) {
        this.view = view;
        this.before = before;
        this.after = after;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void run() {
        Bitmap beforeBitmap = view.bitmapHolder.decode(before.path);
        Bitmap afterBitmap = view.bitmapHolder.decode(after.path);
        // Both bitmaps are needed; if either decode returns null the view keeps its earlier layers
        // and only false is reported.
        boolean success = beforeBitmap != null && afterBitmap != null;
        if (success) {
            BitmapRenderTask beforeTask = new BitmapRenderTask(before, beforeBitmap, false);
            BitmapRenderTask afterTask = new BitmapRenderTask(after, afterBitmap, true);
            beforeTask.setBounds(view.bounds);
            afterTask.setBounds(view.bounds);
            // Both fields change under view.lock, so a reader holding that lock sees the new pair
            // or the old pair, never a mix.
            synchronized (view.lock) {
                view.currentTask = beforeTask;
                view.nextTask = afterTask;
            }
        }
        // Posted on failure too, so the callback hears exactly once, on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(success));
    }
}
