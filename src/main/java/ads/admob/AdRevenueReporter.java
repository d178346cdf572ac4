/*
 * Turns an AdMob paid event into a revenue record. report takes the mediation adapter class as the
 * ad source and converts micros to whole units. It then passes everything to logRevenue, which
 * fills one Firebase bundle with platform, source, format, unit, currency, value, scene and
 * request id.
 */
package ads.admob;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.velvotra.core.AdListenerRegistry;

import ads.AdType;
import logging.Logger2;

/**
 * Reports the revenue of each paid ad event as an "ad_impression" analytics event.
 */
public final class AdRevenueReporter {
    public static final Logger2 logger = new Logger2("AdRevenueReporter");

    public static void report(Context context, AdType adType, String adUnitId, ResponseInfo responseInfo, AdValue adValue,
                              String scene, String requestId, AdListenerRegistry listenerRegistry) {
        // Without response info the source stays null and goes into the bundle as null.
        String network = responseInfo != null ? responseInfo.getMediationAdapterClassName() : null;
        // AdMob reports micros: 1250000 is 1.25 in the ad value's currency.
        double value = adValue.getValueMicros() / 1000000.0;
        // The platform is fixed to "admob" here; logRevenue itself accepts any platform name.
        logRevenue(context, "admob", network, adType, adUnitId, adValue.getCurrencyCode(), value, scene, requestId);
    }

    public static void logRevenue(Context context, String platform, String network, AdType adType, String adUnitId,
                                  String currency, double value, String scene, String requestId) {
        logger.debug("==> logRevenue, platform: " + platform + ", network: " + network + ", format: " + adType
                + ", value: " + value + " " + currency + ", scene: " + scene);
        Bundle params = new Bundle();
        params.putString("ad_platform", platform);
        params.putString("ad_source", network);
        // adType must not be null, because its name() is the format; Interstitial becomes
        // "Interstitial".
        params.putString("ad_format", adType.name());
        params.putString("ad_unit_name", adUnitId);
        params.putString("currency", currency);
        // Stored as a double, so the event carries the converted amount, for example 1.25, not
        // micros.
        params.putDouble("value", value);
        params.putString("scene", scene);
        // The caller's request id is sent as impression_id, so this event can be matched with
        // listener events that carry the same id.
        params.putString("impression_id", requestId);
        FirebaseAnalytics.getInstance(context).logEvent("ad_impression", params);
    }
}
