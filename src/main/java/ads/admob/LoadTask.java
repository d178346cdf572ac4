package ads.admob;

/**
 * Loads an ad.
 */
public final class LoadTask {
    private LoadTask() {
    }

    /** Told when the load finished. */
    public interface Callback {
        void onLoadFinished();
    }
}
