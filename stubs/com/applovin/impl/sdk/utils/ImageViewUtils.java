// Stand-in for AppLovin's ImageViewUtils: shows the image at a URI in a view.
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;

public final class ImageViewUtils {
    private ImageViewUtils() {
    }

    public static void g(Uri uri, ImageView imageView) {
        imageView.setImageURI(uri);
    }
}
