package components;

/**
 * Hands out a component.
 */
public interface ValueProvider {
    Object get();
}
