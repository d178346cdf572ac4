package proxies;

import java.util.ArrayList;
import java.util.List;

import handlers.DisabledHandlerSource;
import handlers.HandlerSource;
import handlers.SourceHandler;

/**
 * Stands for a source that becomes available later; handlers registered before then are kept.
 */
public final class DeferredHandlerSource {
    public HandlerSource delegate = new DisabledHandlerSource();
    public final List<SourceHandler> pending = new ArrayList<>();
}
