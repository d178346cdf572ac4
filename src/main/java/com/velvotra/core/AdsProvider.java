/*
 * Defines the contract an ad implementation fulfils for AdsManager: it supplies per-type loaders,
 * the banner factory and native presenters, accepts settings such as auto load, app open, banner
 * enabling and test device ids, and loads consent configuration, reporting back through an
 * AdLoadResult.
 */
package com.velvotra.core;

import adsbase.AdLoadResult;

import fancy.lib.ads.AdsDebugActivity;

import java.util.Set;

public interface AdsProvider {
    void initialize();

    AdsManager.BannerLoader getBannerLoader();

    AdsManager.InterstitialAdLoader getAppOpenLoader();

    AdsManager.FullScreenAdLoader getInterstitialLoader();

    AdsManager.AppOpenLoader getNativeLoader();

    AdsManager.BannerAdFactory getBannerAdFactory();

    void loadConsentConfig(String implName, AdLoadResult adLoadResult);

    void setDebugEnabled(boolean enabled);

    void setTestDeviceIds2(Set<String> testDeviceIds2);

    void setAutoLoadEnabled(boolean enabled);

    void setAppOpenEnabled(boolean enabled);

    void setBannerEnabled(boolean enabled);

    void showDebugInfo(AdsDebugActivity adsDebugActivity);

    AdsManager.VideoAdLoader getRewardedLoader();

    String getName();

    AdsManager.NativeAdHolder<?, ?, ?> getNativeAdPresenter();

    interface AdsProviderMarker {}
}
