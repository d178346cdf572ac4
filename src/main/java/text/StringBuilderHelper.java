/*
 * Returns a new builder that already holds the given text.
 */
package text;

/** Starts string builders. */
public final class StringBuilderHelper {

    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }
}
