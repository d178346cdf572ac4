/*
 * Holds immutable video dimensions, rotation in degrees and pixel aspect ratio, with value
 * equality across all four fields.
 */
package app.media;

public final class VideoSize2 {

    /**
     * Zero width and height with no rotation and square pixels (ratio 1).
     */
    public static final VideoSize2 UNKNOWN = new VideoSize2(0, 0, 0, 1.0f);
    
    public final int width;
    
    public final int height;
    public final int rotationDegrees;
    public final float pixelWidthHeightRatio;

    static {
        mediautil.MediaUtil.fieldKey(0);
        mediautil.MediaUtil.fieldKey(1);
        mediautil.MediaUtil.fieldKey(2);
        mediautil.MediaUtil.fieldKey(3);
    }
    
    public VideoSize2(int width, int height, int rotationDegrees, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoSize2)) {
            return false;
        }
        VideoSize2 videoSize2 = (VideoSize2) obj;
        // The ratio is compared with ==, so an instance with a NaN ratio never equals a different
        // instance.
        return this.width == videoSize2.width && this.height == videoSize2.height && this.rotationDegrees == videoSize2.rotationDegrees && this.pixelWidthHeightRatio == videoSize2.pixelWidthHeightRatio;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields with multiplier 31 from seed 217 and adds the ratio's raw bits. For
        // UNKNOWN that is 217*31*31*31 = 6464647 plus 1065353216 for 1.0f, giving 1071817863.
        return Float.floatToRawIntBits(this.pixelWidthHeightRatio) + ((((((217 + this.width) * 31) + this.height) * 31) + this.rotationDegrees) * 31);
    }
}
