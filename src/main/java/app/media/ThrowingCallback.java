/*
 * Declares a method-less marker type parameterized by a Throwable subtype.
 */
package app.media;

public interface ThrowingCallback<T extends Throwable> {
}
