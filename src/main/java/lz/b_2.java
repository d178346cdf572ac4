package lz;

/**
 * Takes the values a stream delivers.
 */
public interface b_2 {
    void accept(Object value) throws Exception;
}
