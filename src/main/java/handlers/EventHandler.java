package handlers;

/**
 * Handles one event.
 */
public interface EventHandler {
    void handle(Event event);
}
