package adsupport;

import ads.AdType;

/**
 * Decides whether ads may load and whether an ad may show in a scene.
 */
public interface AdsProviderRegistry {
    boolean isAdsEnabled();

    boolean shouldLoadAd();

    boolean shouldShowAd(AdType adType, String scene);
}
