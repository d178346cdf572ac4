/*
 * Tracks one showing of an app-open ad and feeds the outcome back to the owning provider and to
 * listeners. Each terminal event clears provider.appOpenAd, so the same ad is not shown twice. A
 * show failure or a dismissal then calls doLoadAd to fetch the next ad. Impression, click and
 * close are broadcast to every AdEventListener in the registry with this show's scene and request
 * id.
 */
package ads.admob;

import com.velvotra.core.AdsManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.AdType;

public final class AppOpenContentCallback extends FullScreenContentCallback {

    public final AppOpenAd appOpenAd;
    public final String requestId;
    public final String scene;
    public final AdsManager.AdInteractionListener listener;
    public final AdmobAppOpenProvider provider;

    public AppOpenContentCallback(AdmobAppOpenProvider provider, AdsManager.AdInteractionListener listener, String scene, String requestId, AppOpenAd appOpenAd) {
        super();
        this.provider = provider;
        this.listener = listener;
        this.scene = scene;
        this.requestId = requestId;
        this.appOpenAd = appOpenAd;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdmobAppOpenProvider.logger.error("==> onAdFailedToShowFullScreenContent, errCode: " + adError.getCode() + ", msg: " + adError.getMessage(), null);
        // The failed ad is discarded, and doLoadAd below requests a new one without resetting the
        // retry count.
        provider.appOpenAd = null;
        AdsManager.AdInteractionListener listener = this.listener;
        if (listener != null) {
            listener.onAdAction();
        }
        provider.doLoadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdmobAppOpenProvider.logger.debug("==> onAdShowedFullScreenContent, adUnitId: " + appOpenAd.getAdUnitId());

        final AdmobAppOpenProvider provider = this.provider;
        // Cleared as soon as the ad appears, so isReady turns false while the ad is on screen; no
        // reload starts until dismissal.
        provider.appOpenAd = null;

        final AdsManager.AdInteractionListener listener = this.listener;
        if (listener != null) {
            listener.onAdShowed();
        }

        // The impression is reported here, at show time; onAdImpression below only logs.
        for (AdsManager.AdEventListener adEventListener : provider.config.listeners) {
            AdType adType = AdType.AppOpen;
            String scene = this.scene;
            String requestId = this.requestId;
            adEventListener.onAdImpression(adType, scene, requestId);
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        final AdmobAppOpenProvider provider = this.provider;
        provider.appOpenAd = null;

        final AdsManager.AdInteractionListener listener = this.listener;
        if (listener != null) {
            listener.onAdClosed();
        }

        // Reloading happens before the close broadcast, so listeners run after doLoadAd's guards
        // have either started the next request or skipped it.
        provider.doLoadAd();

        for (AdsManager.AdEventListener adEventListener : provider.config.listeners) {
            AdType adType = AdType.AppOpen;
            String scene = this.scene;
            String requestId = this.requestId;
            adEventListener.onAdClosed2(adType, scene, requestId);
        }
    }

    @Override
    public void onAdImpression() {
        AdmobAppOpenProvider.logger.debug("==> onAdImpression");
    }

    @Override
    public void onAdClicked() {
        AdmobAppOpenProvider.logger.debug("==> onAdClicked");

        for (AdsManager.AdEventListener adEventListener : provider.config.listeners) {
            AdType adType = AdType.AppOpen;
            String scene = this.scene;
            String requestId = this.requestId;
            adEventListener.onAdClicked(adType, scene, requestId);
        }
    }
}
