/*
 * Relays native ad lifecycle events from the ad SDK to the provider's registered event listeners
 * and drives a reload on failure. The scene and request id it reports are inherited fields that
 * NativeAdPresenter fills in when it renders the ad, so clicks, closes and impressions before
 * rendering are not forwarded. A load failure clears the provider's ad and its in-flight
 * timestamp, then hands doLoadAd to the provider's retry helper.
 */
package ads.admob;

import android.text.TextUtils;

import com.velvotra.core.AdsManager;
import com.google.android.gms.ads.LoadAdError;

import ads.AdType;

import java.util.ArrayList;
import java.util.Iterator;

public final class NativeAdListener extends NativeAdProvider.AdRequestInfo {

    public final NativeAdProvider provider;

    public NativeAdListener(NativeAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onAdClicked() {
        NativeAdProvider.logger.debug("==> onAdClicked");
        String scene = this.scene;
        // A null or empty scene means no presenter has rendered the ad yet; such events are logged
        // but not forwarded.
        if (!TextUtils.isEmpty(scene)) {
            ArrayList<AdsManager.AdEventListener> list = this.provider.listenerRegistry.listeners;
            if (!list.isEmpty()) {
                Iterator<AdsManager.AdEventListener> it = list.iterator();
                while (it.hasNext()) {
                    it.next().onAdClicked(AdType.Native, scene, this.requestId);
                }
            }
        }
    }

    @Override
    public final void onAdClosed() {
        NativeAdProvider.logger.debug("==> onAdClosed");
        String scene = this.scene;
        if (!TextUtils.isEmpty(scene)) {
            ArrayList<AdsManager.AdEventListener> list = this.provider.listenerRegistry.listeners;
            if (!list.isEmpty()) {
                Iterator<AdsManager.AdEventListener> it = list.iterator();
                while (it.hasNext()) {
                    it.next().onAdClosed2(AdType.Native, scene, this.requestId);
                }
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        NativeAdProvider.logger.error("==> onAdFailedToLoad, errorCode: " + loadAdError.getCode() + ", msg: " + loadAdError.getMessage(), null);
        NativeAdProvider nativeAdProvider = this.provider;
        // Resetting lastLoadTime to 0 lifts the 60-second loading guard in doLoadAd, so the
        // scheduled retry is not skipped as already loading.
        nativeAdProvider.nativeAd = null;
        nativeAdProvider.lastLoadTime = 0L;
        // The retry calls doLoadAd rather than loadAd, so the retry count kept by the helper is
        // not reset.
        nativeAdProvider.retryState.scheduleRetry(nativeAdProvider::doLoadAd);
    }

    @Override
    public final void onAdImpression() {
        NativeAdProvider.logger.debug("==> onAdImpression");
        String scene = this.scene;
        if (!TextUtils.isEmpty(scene)) {
            ArrayList<AdsManager.AdEventListener> list = this.provider.listenerRegistry.listeners;
            if (!list.isEmpty()) {
                Iterator<AdsManager.AdEventListener> it = list.iterator();
                while (it.hasNext()) {
                    it.next().onAdImpression(AdType.Native, scene, this.requestId);
                }
            }
        }
    }
}
