/*
 * Two static checks that throw IllegalArgumentException when the condition is false; the second
 * turns its message object into text with String.valueOf, so a null message reads "null".
 */
package checks;

/**
 * Argument checks that fail fast.
 */
public final class Preconditions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }
}
