// Stand-in for ExoPlayer's decoder utility (SDK internal copied into the app): the decoder ranking callback.
package decoders;

public final class DecoderUtil {
    private DecoderUtil() {
    }

    /** Scores a decoder; higher scores are preferred. */
    public interface ScoreProvider<T> {
        int getScore(T decoderInfo);
    }
}
