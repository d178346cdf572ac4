package tracking;

import ads.AdPresenterInfo;

/** The native ad placement of a task result screen. */
public final class TrackingName extends AdPresenterInfo {
    public TrackingName(String placement) {
        super(placement);
    }
}
