/*
 * Builds banner, interstitial and rewarded ad objects for ad requests and wires each one to a
 * listener that reports to the handler passed in. Each ad's loading is then posted to the main
 * thread through CommonUtils.runOnMainThread. Every ad is built with the current config and the
 * inherited d. Interstitial and rewarded tasks also get this adapter so they can store the ad once
 * it loads. config is read when each ad is built, so a value set later does not reach ads already
 * made.
 */
package app.scar;

import app.util.CommonUtils;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.i_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import adsupport.AdConfig;
import ads3.AdRequest2;
import scarad.BannerAd2;
import scarad.BannerAdListener;
import scarad.InterstitialAd2;
import scarad.InterstitialAdListener;
import scarad.RewardedAd2;
import scarad.RewardedAdListener;

public final class ScarAdapter extends i_2<AdRequest2> {
    public AdConfig config;

    public ScarAdapter(com.unity3d.scar.adapter.common.c_2 parameters) {
        super(parameters);
    }

    @Override
    public final void a(Context context, RelativeLayout container, AdRequest2 adRequest, int bannerWidth, int bannerHeight, ScarBannerAdHandler scarBannerAdHandler) {
        // The banner's container, size, AdView and listener are all set before the task is posted,
        // so loadAd finds them filled in.
        BannerAd2 banner = new BannerAd2(context, adRequest, config, d, 0);
        banner.container = container;
        banner.width = bannerWidth;
        banner.height = bannerHeight;
        banner.adView = new AdView(context);
        banner.listener = new BannerAdListener(scarBannerAdHandler, banner);
        CommonUtils.runOnMainThread(new BannerShowTask(banner));
    }

    @Override
    public final void b(Context context, AdRequest2 adRequest, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        InterstitialAd2 interstitial = new InterstitialAd2(context, adRequest, config, d, 0);
        interstitial.listener = new InterstitialAdListener(scarInterstitialAdHandler, interstitial);
        // This adapter is passed to the task so the loaded ad can be stored back here.
        CommonUtils.runOnMainThread(new InterstitialLoadTask(this, interstitial, adRequest));
    }

    @Override
    public final void c(Context context, AdRequest2 adRequest, ScarRewardedAdHandler scarRewardedAdHandler) {
        RewardedAd2 rewarded = new RewardedAd2(context, adRequest, config, d, 0);
        rewarded.listener = new RewardedAdListener(scarRewardedAdHandler, rewarded);
        CommonUtils.runOnMainThread(new RewardedLoadTask(this, rewarded, adRequest));
    }
}
