package mediautil;

import java.util.Locale;
import java.util.Objects;

/**
 * Small helpers of the media classes: bundle field keys, normalized language codes and null-safe
 * equality.
 */
public final class MediaUtil {
    /** The bundle key of field number i: the number in base 36, as "0" to "z". */
    public static String fieldKey(int i) {
        return Integer.toString(i, 36);
    }

    /** A language code in lower case with '-' between its parts; null stays null. */
    public static String normalize(String code) {
        return code == null ? null : code.replace('_', '-').toLowerCase(Locale.ROOT);
    }

    /** Microseconds to milliseconds; the unset time (Long.MIN_VALUE + 1) and the end-of-source time (Long.MIN_VALUE) stay as they are. */
    public static long usToMs(long timeUs) {
        return (timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE) ? timeUs : timeUs / 1000;
    }

    public static long msToUs(long timeMs) {
        return (timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE) ? timeMs : timeMs * 1000;
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
