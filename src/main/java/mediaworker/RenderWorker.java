package mediaworker;

/**
 * Renders media in the background and tells its callback when work is ready.
 */
public class RenderWorker {
    public interface Callback {
        void onWorkReady();
    }

    public final Callback callback;

    public RenderWorker(Callback callback) {
        this.callback = callback;
    }
}
