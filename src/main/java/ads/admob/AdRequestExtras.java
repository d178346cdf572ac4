package ads.admob;

import com.google.android.gms.ads.AdRequest;

import adsupport.AdConfig;
import com.velvotra.core.AdsManager;

/**
 * Puts what every AdMob request carries on the builder: the consent setting the ads run with.
 */
public final class AdRequestExtras {
    public static void applyExtras(AdRequest.Builder builder) {
        AdConfig config = AdsManager.getInstance().config;
        if (config != null && config.consentConfig != null) {
            builder.addCustomTargeting("consent_config", config.consentConfig);
        }
    }
}
