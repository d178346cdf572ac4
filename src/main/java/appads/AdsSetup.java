package appads;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.velvotra.core.AdListenerRegistry;
import com.velvotra.core.AdsAppStateController;
import com.velvotra.core.AdsManager;

import ads.AdType;
import ads.admob.AdmobAdsProvider;
import adsupport.AdConfig;
import adsupport.AdsProviderRegistry;
import fancy.lib.main.ui.activity.BackToFrontLandingActivity;

/**
 * The app's side of the ads setup.
 */
public final class AdsSetup {

    /**
     * Hands AdMob's provider and its loaders to AdsManager at the application's start, so that
     * startLoading can initialize them, and opens the app open screen each time the app comes
     * back to the front.
     */
    public static void init(Application application) {
        AdsManager manager = AdsManager.getInstance();
        manager.application = application;
        manager.adProvider = new AdsProviderImpl(application);
        AdmobAdsProvider provider = new AdmobAdsProvider(application, new AdListenerRegistry());
        manager.adsImplementation = provider;
        manager.interstitialLoader = provider.getInterstitialLoader();
        manager.rewardedLoader = provider.getRewardedLoader();
        manager.nativeLoader = provider.getNativeLoader();
        manager.appOpenLoader = provider.getAppOpenLoader();
        manager.bannerLoader = provider.getBannerLoader();
        manager.bannerFactory = provider.getBannerAdFactory();
        manager.setConfig(new AdConfig());
        manager.ready = true;
        manager.initializeIfNeeded();
        AdsAppStateController.getInstance().listeners.add(new AdsAppStateController.AppStateListener() {
            boolean wentBackground;

            @Override
            public void onAppForeground() {
                if (wentBackground) {
                    wentBackground = false;
                    Application app = AdsManager.getInstance().application;
                    app.startActivity(new Intent(app, BackToFrontLandingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }

            @Override
            public void onAppBackground() {
                wentBackground = true;
            }
        });
    }

    /**
     * The app's ads policy: ads load and show unless they are switched off on the ads debug
     * screen ("is_ads_disabled" in the "ad_config" preferences).
     */
    public static class AdsProviderImpl implements AdsProviderRegistry {
        private final Context context;

        public AdsProviderImpl(Context context) {
            this.context = context.getApplicationContext();
        }

        public Context getContext() {
            return context;
        }

        @Override
        public boolean isAdsEnabled() {
            SharedPreferences prefs = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            return prefs == null || !prefs.getBoolean("is_ads_disabled", false);
        }

        @Override
        public boolean shouldLoadAd() {
            return isAdsEnabled();
        }

        @Override
        public boolean shouldShowAd(AdType adType, String scene) {
            return isAdsEnabled() && !TextUtils.isEmpty(scene);
        }
    }
}
