package ox;

/**
 * The start colours of the home feature icons' round backgrounds.
 */
public final class FeatureColors {
    public static final int[] startColors = {
            0xFF42A5F5, 0xFF66BB6A, 0xFFAB47BC, 0xFFFFA726, 0xFFEF5350, 0xFF26C6DA};
}
