// Stand-in for BidMachine's internal class io.bidmachine.media3.ui.PlayerView; only the members the code calls, which have nothing to do here.
package io.bidmachine.media3.ui;

import android.view.SurfaceView;

import android.graphics.Bitmap;

public class PlayerView {
    public static void a(PlayerView view, Bitmap artwork) {
    }

    /** Runs work once its surface view is ready. */
    public static class d_2 {
        public SurfaceView surfaceView;

        /** Keeps the surface view, then runs the task. */
        public static void b(d_2 helper, SurfaceView surfaceView, Runnable task) {
            helper.surfaceView = surfaceView;
            task.run();
        }
    }
}
