// Stand-in for media3's MimeTypes (androidx.media3 is not served by the registry here): the track type of a MIME type and the MIME type of a codec string.
package androidx.media3.common;

public final class MimeTypes {
    private MimeTypes() {
    }

    public static boolean isAudio(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio/");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }

    private static boolean isText(String mimeType) {
        return mimeType != null && (mimeType.startsWith("text/") || mimeType.startsWith("application/x-subrip"));
    }

    /** 1 audio, 2 video, 3 text, -1 unknown. */
    public static int getTrackType(String mimeType) {
        if (isAudio(mimeType)) {
            return 1;
        } else if (isVideo(mimeType)) {
            return 2;
        } else if (isText(mimeType)) {
            return 3;
        }
        return -1;
    }

    /** The MIME type of one RFC 6381 codec string, or null when it is not known. */
    public static String getMediaMimeType(String codec) {
        if (codec == null) {
            return null;
        }
        String c = codec.trim().toLowerCase(java.util.Locale.US);
        if (c.startsWith("avc1") || c.startsWith("avc3")) {
            return "video/avc";
        } else if (c.startsWith("hev1") || c.startsWith("hvc1")) {
            return "video/hevc";
        } else if (c.startsWith("vp9") || c.startsWith("vp09")) {
            return "video/x-vnd.on2.vp9";
        } else if (c.startsWith("av01")) {
            return "video/av01";
        } else if (c.startsWith("mp4a")) {
            return "audio/mp4a-latm";
        } else if (c.startsWith("ac-3")) {
            return "audio/ac3";
        } else if (c.startsWith("ec-3")) {
            return "audio/eac3";
        } else if (c.startsWith("opus")) {
            return "audio/opus";
        } else if (c.startsWith("vorbis")) {
            return "audio/vorbis";
        }
        return null;
    }
}
