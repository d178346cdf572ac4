package common;

/**
 * Gives a value when asked, e.g. a page's fragment built on first use.
 */
public interface ValueSupplier<T> {
    T get();
}
