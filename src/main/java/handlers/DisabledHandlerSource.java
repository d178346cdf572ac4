package handlers;

/**
 * A source that is not available: registering does nothing.
 */
public final class DisabledHandlerSource implements HandlerSource {
    @Override
    public void register(SourceHandler handler) {
    }
}
