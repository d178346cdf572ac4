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

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
