package ads3;

/**
 * Callback notified once an ad load finishes.
 */
public interface AdLoadListener {

    /**
     * Called when an ad has finished loading.
     */
    void onAdLoaded();
}
