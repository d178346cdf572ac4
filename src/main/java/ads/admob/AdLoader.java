package ads.admob;

/**
 * Loads an ad again each time refresh is asked; counts the loads it started.
 */
public final class AdLoader {
    public int loadCount;

    public void refresh() {
        loadCount++;
    }

    /** Told when a load of its loader finished. */
    public final class LoadCallback {
        public final AdLoader outer = AdLoader.this;
    }
}
