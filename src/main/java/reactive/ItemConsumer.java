package reactive;

/**
 * Takes items one at a time.
 */
public interface ItemConsumer {
    void accept(Object item);
}
