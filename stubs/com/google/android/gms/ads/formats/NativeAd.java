// Stand-in for Google Mobile Ads' older formats.NativeAd: only its image type.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    /** An image of a native ad. */
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract android.net.Uri getUri();

        public abstract double getScale();
    }
}
