package handlers;

/**
 * A source that handlers register with.
 */
public interface HandlerSource {
    void register(SourceHandler handler);
}
