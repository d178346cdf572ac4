package geometry;

/**
 * Reads an offset packed as two floats in a long: x in the high 32 bits, y in the low.
 */
public final class OffsetHelper {
    private OffsetHelper() {
    }

    public static float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }
}
