// Stand-in for BidMachine's bundled media3 VideoSize (an outside SDK no registry serves).
package io.bidmachine.media3.common;

/** The width and height of a video, in pixels. */
public final class VideoSize {
    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
