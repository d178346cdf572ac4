package ads.admob;

/**
 * One ad load of a loader.
 */
public final class AdLoadSession {
    public final AdLoader loader;

    public AdLoadSession(AdLoader loader) {
        this.loader = loader;
    }
}
