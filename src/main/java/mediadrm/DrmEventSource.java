package mediadrm;

/**
 * Reports DRM events to its listeners.
 */
public final class DrmEventSource {
    private DrmEventSource() {
    }

    public interface Dispatcher {
        void onDrmError(Exception error);
    }
}
