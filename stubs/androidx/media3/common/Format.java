// Stand-in for media3's Format (androidx.media3 is not served by the registry here): what a media
package androidx.media3.common;

// track carries. -1 (NO_VALUE) marks an unknown number.
public final class Format {
    public static final int NO_VALUE = -1;

    public final String id;
    public final String label;
    public final String language;
    public final String sampleMimeType;
    public final String codecs;
    public final int bitrate;
    public final int width;
    public final int height;
    public final int channelCount;
    public final int sampleRate;
    /** The track's roles, as C.ROLE_FLAG_* bits; 0 for none. */
    public int roleFlags;

    public Format(String id, String label, String language, String sampleMimeType, String codecs, int bitrate,
                  int width, int height, int channelCount, int sampleRate) {
        this.id = id;
        this.label = label;
        this.language = language;
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
    }
}
