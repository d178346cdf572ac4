package ads;

import ads.AdPresenterInfo;

/** The native ad placement of a task result screen. */
public final class AdPlacement extends AdPresenterInfo {
    public AdPlacement(String placement) {
        super(placement);
    }
}
