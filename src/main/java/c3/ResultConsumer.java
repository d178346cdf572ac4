package c3;

/**
 * Takes a result once it is ready.
 */
public interface ResultConsumer<T> {
    void accept(T result);
}
