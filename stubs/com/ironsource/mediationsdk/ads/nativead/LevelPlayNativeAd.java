// Stand-in for the ironSource SDK's LevelPlayNativeAd: a native ad that keeps its last loaded ad.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public class LevelPlayNativeAd {
    public AdInfo loaded;

    public static void c(LevelPlayNativeAd ad, AdInfo info) {
        ad.loaded = info;
    }

    public com.ironsource.mediationsdk.logger.IronSourceError lastError;

    public static void b(LevelPlayNativeAd ad, com.ironsource.mediationsdk.logger.IronSourceError error) {
        ad.lastError = error;
    }
}
