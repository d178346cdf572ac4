package androidx.emoji2.text;

import java.util.List;

import logging.Logger;

/**
 * Small shared helpers: log a message made of a prefix and a value, take an item counted from
 * the end of a list, and build strings from parts.
 */
public final class i_2 {
    private i_2() {
    }

    /** Logs prefix + value at debug level. */
    public static void i(String prefix, String value, Logger logger) {
        logger.debug(prefix + value);
    }

    /** The item fromEnd places from the end: 1 is the last one. */
    public static Object e(List<?> list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    /** Appends the parts to builder and returns the whole string. */
    public static String f(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }

    /** A builder holding prefix, value and suffix, for the caller to append more. */
    public static StringBuilder g(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
