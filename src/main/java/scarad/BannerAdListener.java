/*
 * Relays AdMob banner callbacks to the Unity banner handler. On load, it attaches the view to the
 * banner's container if needed, then tells the handler and the optional load listener. On failure,
 * it gives the handler the code and message, and gives the banner's error handler the request's
 * app id with the message.
 */
package scarad;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import ads3.AdLoadListener;

/**
 * Passes a SCAR banner's events to its Unity handler; a loaded banner is put in its container.
 */
public final class BannerAdListener extends AdListener {
    public final ScarBannerAdHandler handler;
    public final BannerAd2 banner;
    public AdLoadListener loadListener;

    public BannerAdListener(ScarBannerAdHandler handler, BannerAd2 banner) {
        this.handler = handler;
        this.banner = banner;
    }

    @Override
    public void onAdLoaded() {
        // The parent check keeps a later load from adding the same view again, which Android
        // rejects with an exception.
        if (banner.adView.getParent() == null) {
            banner.container.addView(banner.adView);
        }
        handler.onAdLoaded();
        if (loadListener != null) {
            loadListener.onAdLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.getMessage());
        banner.errorHandler.handleError(banner.request.appId, loadAdError.getMessage());
    }

    @Override
    public void onAdClicked() {
        handler.onAdClicked();
    }

    @Override
    public void onAdImpression() {
        handler.onAdImpression();
    }
}
