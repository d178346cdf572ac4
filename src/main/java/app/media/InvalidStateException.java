/*
 * Gives illegal states a distinct unchecked exception type that adds no members.
 */
package app.media;

public final class InvalidStateException extends IllegalStateException {
}
