package app.rx;

/**
 * Takes a value pushed to it.
 */
public interface ValueConsumer {
    void accept(Object value);
}
