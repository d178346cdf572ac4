package nativead;

import ads.AdPresenterInfo;

/**
 * The native ad placement a screen's task result shows, named when the screen is made.
 */
public class NativeAdHolder extends AdPresenterInfo {
    public NativeAdHolder(String placement) {
        super(placement);
    }

    /** Told when the placement's native ad has loaded. */
    public interface LoadListener {
    }
}
