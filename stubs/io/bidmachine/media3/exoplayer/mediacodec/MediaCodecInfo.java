// Stand-in for BidMachine's bundled media3 MediaCodecInfo (an outside SDK no registry serves): a
// decoder and the MIME type it decodes.
package io.bidmachine.media3.exoplayer.mediacodec;

public final class MediaCodecInfo {
    public final String name;
    public final String mimeType;
    public final boolean hardwareAccelerated;

    public MediaCodecInfo(String name, String mimeType, boolean hardwareAccelerated) {
        this.name = name;
        this.mimeType = mimeType;
        this.hardwareAccelerated = hardwareAccelerated;
    }
}
