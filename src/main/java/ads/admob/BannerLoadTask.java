/*
 * Runs one deferred banner setup for either of two networks, chosen by mode: 0 for an AdMob
 * AdView, 1 for an AppLovin MaxAdView. Each constructor fixes the mode and stores its arguments in
 * shared fields; extra holds the scene string in mode 0 and the Activity in mode 1. run() attaches
 * the view to the container, sizes it, wires the show listener and a BannerPaidListener of the
 * matching mode, and then starts the load.
 */
package ads.admob;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velvotra.core.AdsManager;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import maxads.MaxBannerProvider;

/**
 * 跨函数依赖：依赖于 'MaxBannerProvider'
 */
public final class BannerLoadTask implements Runnable {

    public final int mode;
    public final String adUnitId;
    public final AdsManager.AdShowListener adListener;
    public final AdsManager.BannerAdFactory owner;
    public final ViewGroup view;
    public final ViewGroup container;
    public final Object extra;

    @Override
    public void run() {
        // Modes other than 0 and 1 fall through and do nothing.
        switch (mode) {
            case 0: {
                AdmobBannerFactory provider = (AdmobBannerFactory) owner;
                AdView adView = (AdView) view;
                String eventScene = (String) extra;
                adView.setAdUnitId(adUnitId);

                // The view is added before sizing; the width used below comes from the container
                // itself.
                container.addView(adView);

                float density = container.getResources().getDisplayMetrics().density;
                // Converts the container width from pixels to dp and truncates: 1080 px at density
                // 2.75 gives 392 dp, the width passed to the adaptive size lookup.
                int adWidth = (int) (container.getWidth() / density);
                final AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(provider.appContext, adWidth);
                String msg = "adContainer.width: " + container.getWidth() + ", adSize: " + adSize;
                AdmobBannerFactory.logger.debug(msg);
                adView.setAdSize(adSize);
                adView.setAdListener(new AdmobBannerFactory.AdListener(provider, eventScene, adListener));
                // Mode 0 of BannerPaidListener expects the provider, this AdView and the scene, in
                // that order.
                adView.setOnPaidEventListener(new BannerPaidListener(provider, adView, eventScene, 0));
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequestExtras.applyExtras(adRequestBuilder);
                adView.loadAd(adRequestBuilder.build());
                return;
            }

            case 1: {
                MaxBannerProvider provider = (MaxBannerProvider) owner;
                MaxAdView adView = (MaxAdView) view;
                Activity activity = (Activity) extra;
                adView.setListener(new MaxBannerProvider.AdListener(provider, adUnitId, adView, adListener));
                // A wrap-content container gets an explicit height, the adaptive banner height for
                // the activity converted from dp to pixels, with the width matching the parent.
                // Any other container makes the view fill it, and the adaptive_banner extra
                // records which case was used.
                if (container.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight();
                    int heightPx = AppLovinSdkUtils.dpToPx(provider.appContext, heightDp);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, heightPx);
                    adView.setLayoutParams(params);
                    adView.setExtraParameter("adaptive_banner", "true");
                } else {
                    adView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    adView.setExtraParameter("adaptive_banner", "false");
                }
                Context adContainerContext = container.getContext();
                // Mode 1 of BannerPaidListener expects the provider, a Context and the unit id;
                // the unit id is also stored below as the local scene extra.
                adView.setRevenueListener(new BannerPaidListener(provider, adContainerContext, adUnitId, 1));
                adView.setLocalExtraParameter("scene", adUnitId);
                container.addView(adView);
                adView.loadAd();
                return;
            }
        }
    }

    public BannerLoadTask(AdmobBannerFactory provider, AdView adView, String adUnitId, ViewGroup adContainer, String eventScene, AdsManager.AdShowListener adShowListener) {
        this.mode = 0;
        this.owner = provider;
        this.view = adView;
        this.adUnitId = adUnitId;
        this.container = adContainer;
        this.extra = eventScene;
        this.adListener = adShowListener;
    }

    public BannerLoadTask(MaxBannerProvider provider, MaxAdView adView, String adUnitId, AdsManager.AdShowListener adShowListener, ViewGroup adContainer, Activity activity) {
        this.mode = 1;
        this.owner = provider;
        this.view = adView;
        this.adUnitId = adUnitId;
        this.adListener = adShowListener;
        this.container = adContainer;
        this.extra = activity;
    }
}
