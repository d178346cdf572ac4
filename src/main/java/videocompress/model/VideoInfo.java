package videocompress.model;

/**
 * What a video file's metadata says: frame size, duration in milliseconds and rotation in degrees.
 */
public final class VideoInfo {
    public final int width;
    public final int height;
    public final long duration;
    public final int rotation;

    public VideoInfo(int width, int height, long duration, int rotation) {
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.rotation = rotation;
    }
}
