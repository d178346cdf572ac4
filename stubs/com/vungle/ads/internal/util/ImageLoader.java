// Stand-in for the Vungle SDK's ImageLoader: loads the images of ads.
package com.vungle.ads.internal.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import imageload.ImageLoadCallback;

public final class ImageLoader {
    /** Decodes the file at the path; the callback gets null when it holds no image. */
    public static void b(String path, ImageLoadCallback callback) {
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        callback.onImageLoaded(bitmap);
    }
}
