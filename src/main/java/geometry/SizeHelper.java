package geometry;

/**
 * Reads a size packed as two floats in a long: width in the high 32 bits, height in the low.
 */
public final class SizeHelper {
    private SizeHelper() {
    }

    public static float getWidth(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getHeight(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }
}
