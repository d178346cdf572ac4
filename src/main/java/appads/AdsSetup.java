package appads;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import ads.AdType;
import adsupport.AdsProviderRegistry;

/**
 * The app's side of the ads setup.
 */
public final class AdsSetup {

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
