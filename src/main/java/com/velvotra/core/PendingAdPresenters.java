package com.velvotra.core;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import adsupport.NativeAdInfo;

/**
 * Ad presenters asked for before the ads are initialized. Each stands in for the real presenter
 * and remembers what it was asked to do; attachAll() makes the real presenters and passes that on.
 */
public final class PendingAdPresenters {
    public final List<PendingBannerAdPresenter> bannerPresenters = new ArrayList<>();
    public final List<PendingNativeAdPresenter> nativePresenters = new ArrayList<>();

    /** Once the ads are initialized: makes the real presenters of every pending one. */
    public void attachAll(AdsManager manager) {
        for (PendingBannerAdPresenter presenter : bannerPresenters) {
            presenter.attach(manager);
        }
        for (PendingNativeAdPresenter presenter : nativePresenters) {
            presenter.attach(manager);
        }
        bannerPresenters.clear();
        nativePresenters.clear();
    }

    public final class PendingBannerAdPresenter implements AdsManager.BannerAdPresenter {
        public final Activity activity;
        public final ViewGroup adContainer;
        public final String adUnitName;
        public final AdsManager.AdShowListener listener;
        public AdsManager.BannerAdPresenter delegate;
        public boolean paused;
        public boolean destroyed;

        public PendingBannerAdPresenter(Activity activity, ViewGroup adContainer, String adUnitName, AdsManager.AdShowListener listener) {
            this.activity = activity;
            this.adContainer = adContainer;
            this.adUnitName = adUnitName;
            this.listener = listener;
        }

        void attach(AdsManager manager) {
            if (destroyed || activity.isFinishing()) {
                return;
            }
            delegate = manager.createBannerAdPresenter(activity, adContainer, adUnitName, listener);
            // Only a pending pause is replayed. If the last call before attach was resume, paused
            // is false and nothing is forwarded.
            if (delegate != null && paused) {
                delegate.pause();
            }
        }

        @Override
        public void pause() {
            // The flag is set even with no delegate, so attach can apply it later.
            paused = true;
            if (delegate != null) {
                delegate.pause();
            }
        }

        @Override
        public void resume() {
            paused = false;
            if (delegate != null) {
                delegate.resume();
            }
        }

        @Override
        public void destroy() {
            destroyed = true;
            // Removing itself keeps attachAll from creating a real presenter for a banner that is
            // already gone.
            bannerPresenters.remove(this);
            if (delegate != null) {
                delegate.destroy();
            }
        }
    }

    public final class PendingNativeAdPresenter implements AdsManager.NativeAdPresenter2 {
        public final AdsManager.NativeAdLoadedListener listener;
        public AdsManager.NativeAdPresenter2 delegate;
        public boolean destroyed;
        private ViewGroup container;
        private NativeAdInfo nativeAdInfo;
        private String caller;
        private AdsManager.AdShowedCallback callback;

        public PendingNativeAdPresenter(AdsManager.NativeAdLoadedListener listener) {
            this.listener = listener;
        }

        void attach(AdsManager manager) {
            if (destroyed) {
                return;
            }
            delegate = manager.createNativeAdPresenter(listener);
            // A non-null container means showNativeAd was called before attach. The stored
            // arguments of the last such call are forwarded once.
            if (delegate != null && container != null) {
                delegate.showNativeAd(container, nativeAdInfo, caller, callback);
            }
        }

        @Override
        public void showNativeAd(ViewGroup container, NativeAdInfo nativeAdInfo, String caller, AdsManager.AdShowedCallback callback) {
            // After attach, calls go straight to the delegate and nothing is stored.
            if (delegate != null) {
                delegate.showNativeAd(container, nativeAdInfo, caller, callback);
                return;
            }
            // Each earlier call is overwritten. With two calls before attach, only the second
            // call's container, info, caller and callback reach the real presenter.
            this.container = container;
            this.nativeAdInfo = nativeAdInfo;
            this.caller = caller;
            this.callback = callback;
        }

        @Override
        public void destroy() {
            destroyed = true;
            nativePresenters.remove(this);
            if (delegate != null) {
                delegate.destroy();
            }
        }
    }
}
