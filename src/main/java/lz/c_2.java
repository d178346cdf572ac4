package lz;

/**
 * Maps one value of a stream to another.
 */
public interface c_2 {
    Object apply(Object value) throws Exception;
}
