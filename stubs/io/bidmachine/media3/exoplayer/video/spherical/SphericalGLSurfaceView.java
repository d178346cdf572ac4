// Stand-in for BidMachine's bundled media3 SphericalGLSurfaceView (an outside SDK no registry serves);
// a is an internal step under its shipped name, with nothing to do here.
package io.bidmachine.media3.exoplayer.video.spherical;

public class SphericalGLSurfaceView {
    public static void a(SphericalGLSurfaceView view) {
    }
}
