package mathutil;

/**
 * Linear interpolation.
 */
public final class LerpHelper {
    private LerpHelper() {
    }

    /** Moves from base by fraction of the distance from start to end. */
    public static float lerp(float end, float start, float fraction, float base) {
        return base + fraction * (end - start);
    }
}
