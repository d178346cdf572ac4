/*
 * Joins three strings in order; a null argument becomes the text null.
 */
package strings;

public final class TextConcat {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
