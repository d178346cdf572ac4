/*
 * Shows an AppLovin MAX native ad that was already bound to this holder inside a caller's
 * container, and reports clicks and impressions to the registered listeners. renderNativeAd first
 * checks the provider's show policy and that nativeAd and nativeAdLoader are set. It then wires
 * the click and revenue listeners, builds the view from the layout ids in NativeAdInfo and swaps
 * that view into the container. releaseAd destroys the ad through its loader and removes this
 * presenter from the shared presenter stack, so NativeAdLoadListener can no longer pop it and hand
 * it a new ad.
 */
package ads2;

import android.content.Context;
import android.view.ViewGroup;

import com.velvotra.core.AdListenerRegistry;
import com.velvotra.core.AdsManager;
import com.velvotra.core.AdsManager.AdEventListener;
import com.velvotra.core.AdsManager.AdShowedCallback;
import com.velvotra.core.AdsManager.NativeAdHolder;
import com.velvotra.core.NativeAdPresenterHolder;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

import java.util.ArrayList;

import adsupport.NativeAdInfo;
import appads.AdsSetup.AdsProviderImpl;
import logging.Logger2;
import ads.AdType;

public final class MaxNativeAdPresenter extends NativeAdHolder<MaxAd, MaxNativeAdLoader, Void> {

    public static final Logger2 log = new Logger2("MaxNativeAdPresenter");
    public final AdListenerRegistry config;
    public final AdsManager adManager;

    public MaxNativeAdPresenter(AdListenerRegistry config) {
        this.config = config;
        this.adManager = AdsManager.getInstance();
    }

    @Override
    public final void renderNativeAd(final ViewGroup container, NativeAdInfo nativeAdInfo, String scene, AdShowedCallback callback) {
        // A policy refusal and a missing ad both end with onAdDone, so the caller is released the
        // same way in either case; only a completed render calls onAdShowed.
        if (!((AdsProviderImpl) adManager.adProvider).shouldShowAd(AdType.Native, scene)) {
            log.info("Skip showAd, should not show");
            if (callback != null) {
                callback.onAdDone();
            }
            return;
        }

        if (nativeAd == null || nativeAdLoader == null) {
            log.error("Native Ad is not ready, fail to show", null);
            if (callback != null) {
                callback.onAdDone();
            }
            return;
        }

        // The request id is copied into a final local so the anonymous click listener and the
        // revenue listener report the id of this render even if the field is later rebound.
        final String requestId = this.requestId;

        // Listeners and extra parameters are set on the loader before render. Only clicks are
        // handled in this listener; impressions are reported below, after the view is attached.
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdClicked(MaxAd ad) {
                log.info("==> onNativeAdClicked");

                ArrayList<AdEventListener> adEventListeners = config.listeners;
                if (!adEventListeners.isEmpty()) {
                    for (AdEventListener eventListener : adEventListeners) {
                        eventListener.onAdClicked(AdType.Native, scene, requestId);
                    }
                }
            }
        });
        nativeAdLoader.setRevenueListener(new NativeRevenueListener(this, container, scene, requestId));
        nativeAdLoader.setLocalExtraParameter("scene", scene);
        nativeAdLoader.setLocalExtraParameter("impression_id", requestId);

        Context context = container.getContext();
        MaxNativeAdViewBinder adViewBinder = new MaxNativeAdViewBinder.Builder(nativeAdInfo.layoutId)
                .setTitleTextViewId(nativeAdInfo.titleTextViewId)
                .setBodyTextViewId(nativeAdInfo.bodyTextViewId)
                .setIconImageViewId(nativeAdInfo.iconImageViewId)
                .setMediaContentViewGroupId(nativeAdInfo.mediaContentViewGroupId)
                .setOptionsContentViewGroupId(nativeAdInfo.optionsContentViewGroupId)
                .setCallToActionButtonId(nativeAdInfo.callToActionButtonId)
                .build();
        MaxNativeAdView maxNativeAdView = new MaxNativeAdView(adViewBinder, context);
        nativeAdLoader.render(maxNativeAdView, nativeAd);

        // The container is emptied so it holds only this ad view. The new view copies the
        // container's width and height, so a container without layout params throws a
        // NullPointerException here.
        container.removeAllViews();
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        container.addView(maxNativeAdView, new ViewGroup.LayoutParams(layoutParams.width, layoutParams.height));

        if (callback != null) {
            callback.onAdShowed();
        }

        // One impression per successful render goes to every listener, after onAdShowed, with the
        // same scene and request id used for clicks.
        ArrayList<AdEventListener> adEventListeners = config.listeners;
        if (!adEventListeners.isEmpty()) {
            for (AdEventListener eventListener : adEventListeners) {
                eventListener.onAdImpression(AdType.Native, scene, requestId);
            }
        }
    }

    @Override
    public final void releaseAd() {
        // Without a bound loader there is nothing to destroy, but the presenter is still removed
        // from the stack.
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy(nativeAd);
        }

        NativeAdPresenterHolder.getInstance().presenters.remove(this);
    }
}
