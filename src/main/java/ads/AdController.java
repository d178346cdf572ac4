package ads;

/**
 * Shows an ad over a screen; the screen counts as loading while the ad loads or shows.
 */
public class AdController {
    public boolean loading;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** Told when the shown ad is closed. */
    public interface ClosedListener {
        void onClosed();
    }

    /** The controller's own ad callback. */
    public class Callback {
        public final AdController outer = AdController.this;
    }
}
