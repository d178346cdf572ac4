// Stand-in for the Vungle SDK's image callback: what is told the loaded image.
package imageload;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
    void onImageLoaded(Bitmap bitmap);
}
