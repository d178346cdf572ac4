/*
 * Holds a media track format as final fields copied one by one from a mutable Builder, and DEFAULT
 * is built from the Builder's defaults. CREATOR rebuilds instances from a Bundle through a
 * SwitchDelegate made with 11, and keyForInitializationData names the bundle keys of the
 * initialization data list.
 */
package media;

import androidx.media3.common.Metadata;

import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.Collections;
import java.util.List;

import app.views.SwitchDelegate;
import bundling.Bundleable;
import video.ColorInfo;

/**
 * The format of a media track: ids, mime types, bitrates, video size and audio layout. Values
 * not set are -1 (NO_VALUE).
 */
public final class ErrorInfo implements Bundleable {
    public static final Bundleable.Creator CREATOR = new SwitchDelegate(11);
    public static final ErrorInfo DEFAULT = new ErrorInfo(new Builder());

    public final String id, label, language, codecs, containerMimeType, sampleMimeType;
    public final int selectionFlags, roleFlags, averageBitrate, peakBitrate, maxInputSize;
    public final Metadata metadata;
    public final List<byte[]> initializationData;
    public final DrmInitData drmInitData;
    public final long subsampleOffsetUs;
    public final int width, height, rotationDegrees, stereoMode;
    public final float frameRate, pixelWidthHeightRatio;
    public final byte[] projectionData;
    public final ColorInfo colorInfo;
    public final int channelCount, sampleRate, pcmEncoding, encoderDelay, encoderPadding;
    public final int accessibilityChannel, cryptoType;

    public ErrorInfo(Builder b) {
        id = b.id;
        label = b.label;
        language = b.language;
        selectionFlags = b.selectionFlags;
        roleFlags = b.roleFlags;
        averageBitrate = b.averageBitrate;
        peakBitrate = b.peakBitrate;
        codecs = b.codecs;
        metadata = b.metadata;
        containerMimeType = b.containerMimeType;
        sampleMimeType = b.sampleMimeType;
        maxInputSize = b.maxInputSize;
        // A null list becomes an empty immutable list, so this field is never null; a non-null
        // list is shared with the builder, not copied.
        initializationData = b.initializationData == null ? Collections.emptyList() : b.initializationData;
        drmInitData = b.drmInitData;
        subsampleOffsetUs = b.subsampleOffsetUs;
        width = b.width;
        height = b.height;
        frameRate = b.frameRate;
        rotationDegrees = b.rotationDegrees;
        pixelWidthHeightRatio = b.pixelWidthHeightRatio;
        projectionData = b.projectionData;
        stereoMode = b.stereoMode;
        colorInfo = b.colorInfo;
        channelCount = b.channelCount;
        sampleRate = b.sampleRate;
        pcmEncoding = b.pcmEncoding;
        encoderDelay = b.encoderDelay;
        encoderPadding = b.encoderPadding;
        accessibilityChannel = b.accessibilityChannel;
        cryptoType = b.cryptoType;
    }

    /** The bundle key of the initialization data entry at the index: "c_" and the index in base 36. */
    public static String keyForInitializationData(int index) {
        // Index 0 gives "c_0", index 10 gives "c_a" and index 36 gives "c_10".
        return Integer.toString(12, 36) + "_" + Integer.toString(index, 36);
    }

    /**
     * A mutable holder for every field. The ErrorInfo constructor reads each field once, so later
     * builder changes don't reach a built object, except through the list and arrays, which are
     * shared.
     */
    public static final class Builder {
        public String id, label, language, codecs, containerMimeType, sampleMimeType;
        public int selectionFlags, roleFlags;
        /**
         * -1 marks an unset bitrate or input size.
         */
        public int averageBitrate = -1, peakBitrate = -1, maxInputSize = -1;
        public Metadata metadata;
        public List<byte[]> initializationData;
        public DrmInitData drmInitData;
        /**
         * An unset offset is marked with Long.MAX_VALUE rather than -1.
         */
        public long subsampleOffsetUs = Long.MAX_VALUE;
        /**
         * rotationDegrees defaults to 0 and pixelWidthHeightRatio to 1, so an unset format is
         * unrotated and has square pixels.
         */
        public int width = -1, height = -1, rotationDegrees, stereoMode = -1;
        public float frameRate = -1f, pixelWidthHeightRatio = 1f;
        public byte[] projectionData;
        public ColorInfo colorInfo;
        /**
         * encoderDelay and encoderPadding default to 0, unlike the audio fields that default to
         * -1.
         */
        public int channelCount = -1, sampleRate = -1, pcmEncoding = -1, encoderDelay, encoderPadding;
        public int accessibilityChannel = -1, cryptoType;
    }
}
