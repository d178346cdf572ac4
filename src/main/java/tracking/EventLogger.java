package tracking;

import ads.AdPresenterInfo;

/** The native ad placement of a task result screen. */
public final class EventLogger extends AdPresenterInfo {
    public EventLogger(String placement) {
        super(placement);
    }
}
