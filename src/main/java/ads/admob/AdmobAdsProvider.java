/*
 * Registers the AdMob network with the shared ads layer. The constructor builds one sub-provider
 * per format, all sharing the same AdListenerRegistry, and the getters hand out those fixed
 * instances. Starting the SDK is asynchronous: loadConsentConfig launches a background thread and
 * an InitTimeoutTimer, and AdmobInitListener sets initialized once the SDK reports completion,
 * which the timer polls. The muted flag and the test-device configuration are pushed to MobileAds
 * directly.
 */
package ads.admob;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import adsbase.AdLoadResult;
import adsupport.FlashButtonConfig;
import com.velvotra.core.AdsManager;
import com.velvotra.core.AdsProvider;
import com.velvotra.core.AdListenerRegistry;
import fancy.lib.ads.AdsDebugActivity;
import logging.Logger2;
import app.media.CallbackDispatcher;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class AdmobAdsProvider implements AdsProvider {

    public static final Logger2 log = Logger2.forClass(AdmobAdsProvider.class);

    public boolean muted = false;
    /**
     * Written by AdmobInitListener on the SDK callback and read from other threads; volatile makes
     * that write visible to those readers without locking.
     */
    public volatile boolean initialized;

    public final AdListenerRegistry config;
    public final Context appContext;

    public final AdmobAppOpenProvider appOpenProvider;
    public final AdmobBannerFactory bannerProvider;
    public final RewardedAdProvider rewardedProvider;
    public final AdmobInterstitialProvider interstitialProvider;
    public final NativeAdProvider nativeProvider;
    public final RewardedInterstitialAdProvider rewardedInterstitialProvider;

    /**
     * Each sub-provider receives the same config registry, so events from every format reach the
     * same set of listeners.
     */
    public AdmobAdsProvider(Context context, AdListenerRegistry config) {
        this.appContext = context.getApplicationContext();
        this.config = config;
        this.interstitialProvider = new AdmobInterstitialProvider(context, config);
        this.rewardedProvider = new RewardedAdProvider(context, config);
        this.rewardedInterstitialProvider = new RewardedInterstitialAdProvider(context, config);
        this.nativeProvider = new NativeAdProvider(config);
        this.bannerProvider = new AdmobBannerFactory(context, config);
        this.appOpenProvider = new AdmobAppOpenProvider(context, config);
    }

    @Override
    public String getName() {
        return "admob";
    }

    @Override
    public AdsManager.FullScreenAdLoader getInterstitialLoader() {
        return interstitialProvider;
    }

    @Override
    public AdsManager.VideoAdLoader getRewardedLoader() {
        return rewardedProvider;
    }

    @Override
    public AdsManager.AppOpenLoader getNativeLoader() {
        return rewardedInterstitialProvider;
    }

    @Override
    public void setAppOpenEnabled(boolean enabled) {
    }

    @Override
    public AdsManager.InterstitialAdLoader getAppOpenLoader() {
        return appOpenProvider;
    }

    @Override
    public AdsManager.BannerAdFactory getBannerAdFactory() {
        return bannerProvider;
    }

    @Override
    public AdsManager.BannerLoader getBannerLoader() {
        return nativeProvider;
    }

    @Override
    public AdsManager.NativeAdHolder<?, ?, ?> getNativeAdPresenter() {
        // Builds a fresh presenter on every call rather than caching one.
        return new NativeAdPresenter(config);
    }

    @Override
    public void setAutoLoadEnabled(boolean enabled) {
        // Stores the flag as the muted state; MobileAds.setAppMuted is called only when
        // initialized is already true, so before that the value just waits in this field.
        this.muted = enabled;
        if (initialized) {
            MobileAds.setAppMuted(muted);
        }
    }

    @Override
    public void setBannerEnabled(boolean enabled) {
        log.warn("Admob does not support enable log programmatically", null);
    }

    @Override
    public void loadConsentConfig(String consentConfig, AdLoadResult result) {
        log.info("==> initialize");
        // The guard checks only initialized, so a second call made while an earlier start is still
        // pending launches another thread and another timer.
        if (initialized) {
            return;
        }
        new Thread(new androidx.compose.ui.platform.q_2(this, 5)).start();
        // The timer polls initialized and reports back through result whether or not
        // initialization finishes within its window.
        new InitTimeoutTimer(this, result).start();
    }

    @Override
    public void showDebugInfo(AdsDebugActivity activity) {
        MobileAds.openAdInspector(activity, new CallbackDispatcher(6));
    }

    @Override
    public void setDebugEnabled(boolean enabled) {
        if (enabled) {
            // Enabling registers exactly one test device, the id returned for this app context;
            // disabling installs an empty configuration, which replaces any earlier test ids.
            List<String> testDeviceIds = Collections.singletonList(FlashButtonConfig.getTestDeviceId(appContext));
            RequestConfiguration requestConfig = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(requestConfig);
        } else {
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
        }
    }

    @Override
    public void setTestDeviceIds2(Set<String> testDeviceIds) {
    }

    @Override
    public void initialize() {
    }

}
