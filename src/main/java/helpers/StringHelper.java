/*
 * Joins two or three parts with plain string concatenation.
 */
package helpers;

public final class StringHelper {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(String prefix, long value) {
        return prefix + value;
    }
}
