package layout;

import android.graphics.PointF;

/**
 * Packs a position into a long: x in the high 32 bits, y in the low.
 */
public final class CoordinatesHelper {
    private CoordinatesHelper() {
    }

    public static long positionOf(PointF coordinates) {
        return ((long) Float.floatToRawIntBits(coordinates.x) << 32)
                | (Float.floatToRawIntBits(coordinates.y) & 0xffffffffL);
    }
}
