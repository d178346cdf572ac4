/*
 * Forwards a MAX ad's network name, ad unit id and revenue to AdRevenueReporter.logRevenue under
 * the mediation name appLovin, with the currency fixed as USD. A single eagerly created instance
 * is shared through getInstance.
 */
package maxads;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.velvotra.core.AdListenerRegistry;

import ads.AdType;
import ads.admob.AdRevenueReporter;

/**
 * Reports the revenue of AppLovin MAX ads; MAX gives the revenue in US dollars.
 */
public final class MaxAdRevenueTracker {
    private static final MaxAdRevenueTracker INSTANCE = new MaxAdRevenueTracker();

    public static MaxAdRevenueTracker getInstance() {
        return INSTANCE;
    }

    public void trackRevenue(Context context, AdType adType, MaxAd maxAd, String scene, String requestId,
                             AdListenerRegistry listenerRegistry) {
        AdRevenueReporter.logRevenue(context, "appLovin", maxAd.getNetworkName(), adType, maxAd.getAdUnitId(), "USD",
                maxAd.getRevenue(), scene, requestId);
    }
}
