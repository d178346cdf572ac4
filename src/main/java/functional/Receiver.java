package functional;

/**
 * Takes the values a stream delivers.
 */
public interface Receiver {
    void accept(Object o) throws Exception;
}
