package adsbase;

import android.os.SystemClock;

import com.velvotra.core.AdsManager;
import com.velvotra.core.AdsProvider;

/**
 * Told when the ads implementation has finished starting (or given up waiting): the manager is
 * then initialized and starts loading ads.
 */
public final class AdLoadResult implements AdsProvider.AdsProviderMarker {
    public final AdsManager manager;
    public final long startTime;

    public AdLoadResult(AdsManager manager, long startTime) {
        this.manager = manager;
        this.startTime = startTime;
    }

    public void onInitComplete() {
        AdsManager.LOG.info("Ads initialized, cost: " + (SystemClock.elapsedRealtime() - startTime) + "ms");
        manager.initialized = true;
        manager.loadAds();
    }
}
