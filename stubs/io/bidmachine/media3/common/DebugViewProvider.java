// Stand-in for the media3 copy bundled with BidMachine: DebugViewProvider. There is no debug
// preview surface here.
package io.bidmachine.media3.common;

import android.view.SurfaceView;

public interface DebugViewProvider {
    SurfaceView getDebugPreviewSurfaceView(int width, int height);

    static SurfaceView a(int width, int height) {
        return null;
    }
}
