/*
 * createBannerAd reads the banner unit id from AdsManager's config, stamps a new request id,
 * creates a MaxAdView and posts a BannerLoadTask to the container. It returns a presenter that
 * pauses, resumes and destroys that view. AdListener carries one banner's events: a load tells the
 * show listener, while displays and clicks go to every listener in the config with the provider's
 * current request id.
 */
package maxads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.velvotra.core.AdListenerRegistry;
import com.velvotra.core.AdsManager;

import java.util.UUID;

import ads.AdType;
import ads.admob.BannerLoadTask;
import adsupport.AdConfig;
import logging.Logger2;

/**
 * Creates AppLovin MAX banners in the containers the screens give it.
 */
public final class MaxBannerProvider implements AdsManager.BannerAdFactory {
    public static final Logger2 logger = new Logger2("MaxBannerAdProvider");

    public final Context appContext;
    public final AdListenerRegistry config;
    /** The request id of the latest banner, read when its revenue is reported. */
    public String requestId;

    public MaxBannerProvider(Context context, AdListenerRegistry config) {
        this.appContext = context.getApplicationContext();
        this.config = config;
    }

    @Override
    public AdsManager.BannerAdPresenter createBannerAd(Activity activity, ViewGroup adContainer, String scene, AdsManager.AdShowListener listener) {
        AdConfig adConfig = AdsManager.getInstance().config;
        // With no config, or an empty unit id, nothing is created and null is returned, so callers
        // must handle a null presenter.
        if (adConfig == null || TextUtils.isEmpty(adConfig.bannerUnitId)) {
            logger.debug("BannerAdUnitId is empty, do not load");
            return null;
        }
        // Replaces the id for the whole provider. AdListener reads provider.requestId when an
        // event fires, so events from any earlier banner carry this newest id.
        requestId = UUID.randomUUID().toString();
        final MaxAdView adView = new MaxAdView(adConfig.bannerUnitId, activity);
        // Posting defers the load to the container's message queue, so it runs after
        // createBannerAd has returned the presenter.
        adContainer.post(new BannerLoadTask(this, adView, scene, listener, adContainer, activity));
        // pause and resume stop and restart MAX auto refresh; destroy releases the view.
        return new AdsManager.BannerAdPresenter() {
            @Override
            public void pause() {
                adView.stopAutoRefresh();
            }

            @Override
            public void resume() {
                adView.startAutoRefresh();
            }

            @Override
            public void destroy() {
                adView.destroy();
            }
        };
    }

    /**
     * The events of one MAX banner, reported under the scene it shows in.
     */
    public static final class AdListener implements MaxAdViewAdListener {
        public final MaxBannerProvider provider;
        public final String scene;
        public final MaxAdView adView;
        public final AdsManager.AdShowListener listener;

        public AdListener(MaxBannerProvider provider, String scene, MaxAdView adView, AdsManager.AdShowListener listener) {
            this.provider = provider;
            this.scene = scene;
            this.adView = adView;
            this.listener = listener;
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            logger.debug("==> onAdLoaded, scene: " + scene);
            // The show listener is told on load, not on display, and a null listener is allowed.
            if (listener != null) {
                listener.onAdShowed();
            }
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            // Each impression goes to every registered listener, with the banner type, this scene
            // and the provider's current request id.
            for (AdsManager.AdEventListener adEventListener : provider.config.listeners) {
                adEventListener.onAdImpression(AdType.Banner, scene, provider.requestId);
            }
        }

        @Override
        public void onAdHidden(MaxAd ad) {
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            for (AdsManager.AdEventListener adEventListener : provider.config.listeners) {
                adEventListener.onAdClicked(AdType.Banner, scene, provider.requestId);
            }
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            // A failed load is only logged; the show listener is not told.
            logger.error("==> onAdLoadFailed, errCode: " + error.getCode() + ", msg: " + error.getMessage(), null);
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        }

        @Override
        public void onAdExpanded(MaxAd ad) {
        }

        @Override
        public void onAdCollapsed(MaxAd ad) {
        }
    }
}
