package helper;

/**
 * Held by the recent apps lists; keeps nothing yet.
 */
public final class ListHelper {
}
