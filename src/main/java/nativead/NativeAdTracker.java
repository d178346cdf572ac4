package nativead;

import ads.AdPresenterInfo;

/** The native ad placement of a task result screen. */
public final class NativeAdTracker extends AdPresenterInfo {
    public NativeAdTracker(String placement) {
        super(placement);
    }
}
