package deferred;

/**
 * Hands out a component once it is available.
 */
public interface Provider {
    Object get();
}
