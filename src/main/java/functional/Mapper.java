package functional;

/**
 * Maps one value of a stream to another.
 */
public interface Mapper {
    Object apply(Object o) throws Exception;
}
