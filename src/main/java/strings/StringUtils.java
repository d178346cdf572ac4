package strings;

/**
 * Small text and number helpers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    // Maps value out of max onto span, then shifts it, e.g. 50 of 100 onto 30 from 70 gives 85
    public static int scale(int value, int span, int max, int offset) {
        return value * span / max + offset;
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String appendValue(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String joinParts(StringBuilder builder, int value, String suffix) {
        return appendValue(builder, value, suffix);
    }

    // The name a channel number is stored and shown under
    public static String toChannelName(int channel) {
        return String.valueOf(channel);
    }
}
