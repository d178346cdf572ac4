// Stand-in for BidMachine's bundled media3 MediaCodecUtil (an outside SDK no registry serves): how
// well a decoder suits a format.
package io.bidmachine.media3.exoplayer.mediacodec;

import io.bidmachine.media3.common.Format;

public final class MediaCodecUtil {
    private MediaCodecUtil() {
    }

    /** Scores a decoder; decoders with higher scores are tried first. */
    public interface ScoreProvider {
        int getScore(Object decoder);
    }

    /** 2 for a hardware decoder of the format's type, 1 for a software one, 0 for another type. */
    public static int d(Format format, MediaCodecInfo info) {
        if (info.mimeType == null || !info.mimeType.equals(format.sampleMimeType)) {
            return 0;
        }
        return info.hardwareAccelerated ? 2 : 1;
    }
}
