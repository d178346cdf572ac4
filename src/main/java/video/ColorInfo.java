/*
 * Holds a video's color space, range and transfer together with its HDR static info, and can
 * rebuild itself from a Bundle.
 */
package video;

import bundling.Bundleable;

/**
 * The color space, range and transfer of a video, with its HDR static info.
 */
public final class ColorInfo implements Bundleable {
    /**
     * The keys are the base-36 strings "0" to "3". A missing int field becomes -1, and missing HDR
     * info becomes null.
     */
    public static final Bundleable.Creator CREATOR = bundle -> new ColorInfo(
            bundle.getInt(Integer.toString(0, 36), -1),
            bundle.getInt(Integer.toString(1, 36), -1),
            bundle.getInt(Integer.toString(2, 36), -1),
            bundle.getByteArray(Integer.toString(3, 36)));

    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    public ColorInfo(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }
}
