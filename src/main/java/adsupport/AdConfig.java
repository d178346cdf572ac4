/*
 * Holds one ad unit id per format, plus loading switches, test device ids and a consent setting.
 * getUnitId maps an AdType to its unit field, and hasUnitId treats a null or empty id as missing.
 */
package adsupport;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import ads.AdType;

/**
 * The ad unit ids and loading switches the ads run with.
 */
public final class AdConfig {
    public String interstitialUnitId;
    public String rewardedUnitId;
    public String bannerUnitId;
    public String nativeUnitId;
    public String appOpenUnitId;
    public String rewardedInterstitialUnitId;
    public boolean loadInBackground;
    /**
     * Auto loading and app open ads default to on; loading in the background defaults to off.
     */
    public boolean autoLoadEnabled = true;
    public boolean appOpenEnabled = true;
    public Set<String> testDeviceIds = new HashSet<>();
    public String consentConfig;

    public String getUnitId(AdType adType) {
        switch (adType) {
            case Interstitial:
                return interstitialUnitId;
            case Rewarded:
                return rewardedUnitId;
            case Banner:
                return bannerUnitId;
            case Native:
                return nativeUnitId;
            case AppOpen:
                return appOpenUnitId;
            // Any type not matched above falls to the rewarded interstitial unit.
            default:
                return rewardedInterstitialUnitId;
        }
    }

    public boolean hasUnitId(AdType adType) {
        return !TextUtils.isEmpty(getUnitId(adType));
    }
}
