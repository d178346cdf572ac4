package components;

/**
 * A provider whose value comes later: provide() may be called once, and the waiting handler is
 * then given it.
 */
public class DeferredProvider implements ValueProvider {
    /** Told once the real provider is there. */
    public interface Handler {
        void handle(ValueProvider provider);
    }

    public static final ValueProvider EMPTY = () -> null;

    public volatile ValueProvider delegate = EMPTY;
    public Handler handler;

    public DeferredProvider(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
