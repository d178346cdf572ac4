// Stand-in for ExoPlayer's MediaCodecUtil (SDK internal copied into the app): the codec ranking callback.
package codecs;

public final class CodecUtil {
    private CodecUtil() {
    }

    /** Scores a codec; higher scores are preferred. */
    public interface ScoreProvider<T> {
        int getScore(T codecInfo);
    }
}
