/*
 * Builds one AdMob AdView per createBannerAd call and defers its load to a BannerLoadTask posted
 * on the container. It returns a presenter that forwards pause, resume and destroy to that view.
 * Each call draws a fresh id into the shared requestId field. The nested AdListener reads that
 * field when an impression or click happens and passes the event, with the banner's scene, to
 * every listener in the registry. A successful load is reported to the caller's show listener; a
 * failed load is only logged.
 */
package ads.admob;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.velvotra.core.AdListenerRegistry;
import com.velvotra.core.AdsManager;

import java.util.UUID;

import ads.AdType;
import logging.Logger2;

/**
 * Creates AdMob adaptive banners in the containers the screens give it.
 */
public final class AdmobBannerFactory implements AdsManager.BannerAdFactory {
    public static final Logger2 logger = new Logger2("AdmobBannerAdProvider");

    public final Context appContext;
    /**
     * The registry whose listeners receive each banner's impression and click events.
     */
    public final AdListenerRegistry config;
    /** The request id of the latest banner, read when its revenue is reported. */
    public String requestId;

    public AdmobBannerFactory(Context context, AdListenerRegistry config) {
        this.appContext = context.getApplicationContext();
        this.config = config;
    }

    @Override
    public AdsManager.BannerAdPresenter createBannerAd(Activity activity, ViewGroup adContainer, String scene, AdsManager.AdShowListener listener) {
        adsupport.AdConfig adConfig = AdsManager.getInstance().config;
        // No config or an empty banner unit means no view is made and null is returned, so callers
        // must handle a null presenter.
        if (adConfig == null || android.text.TextUtils.isEmpty(adConfig.bannerUnitId)) {
            logger.debug("BannerAdUnitId is empty, do not load");
            return null;
        }
        requestId = UUID.randomUUID().toString();
        // Created before the load is posted so the returned presenter controls this same view.
        final AdView adView = new AdView(activity);
        // Posted so the container has been measured when the adaptive size is worked out.
        adContainer.post(new BannerLoadTask(this, adView, adConfig.bannerUnitId, adContainer, scene, listener));
        return new AdsManager.BannerAdPresenter() {
            @Override
            public void pause() {
                adView.pause();
            }

            @Override
            public void resume() {
                adView.resume();
            }

            @Override
            public void destroy() {
                adView.destroy();
            }
        };
    }

    /**
     * The events of one banner, reported under the scene it shows in.
     */
    public static final class AdListener extends com.google.android.gms.ads.AdListener {
        public final AdmobBannerFactory provider;
        public final String scene;
        public final AdsManager.AdShowListener listener;

        public AdListener(AdmobBannerFactory provider, String scene, AdsManager.AdShowListener listener) {
            this.provider = provider;
            this.scene = scene;
            this.listener = listener;
        }

        @Override
        public void onAdLoaded() {
            logger.debug("==> onAdLoaded, scene: " + scene);
            // For the caller, a finished load counts as shown; the listener may be null.
            if (listener != null) {
                listener.onAdShowed();
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Failure is only logged: the show listener is not told and nothing retries here.
            logger.error("==> onAdFailedToLoad, errCode: " + loadAdError.getCode() + ", msg: " + loadAdError.getMessage(), null);
        }

        @Override
        public void onAdImpression() {
            // provider.requestId is read at event time, so it holds whatever id the factory
            // assigned last.
            for (AdsManager.AdEventListener adEventListener : provider.config.listeners) {
                adEventListener.onAdImpression(AdType.Banner, scene, provider.requestId);
            }
        }

        @Override
        public void onAdClicked() {
            for (AdsManager.AdEventListener adEventListener : provider.config.listeners) {
                adEventListener.onAdClicked(AdType.Banner, scene, provider.requestId);
            }
        }
    }
}
