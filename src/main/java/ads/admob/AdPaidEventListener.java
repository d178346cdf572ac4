/*
 * Adapts three unrelated callback interfaces onto one class whose four Object fields are
 * reinterpreted by whichever callback fires. The Google paid-event path treats them as an
 * AdmobAppOpenProvider, an AppOpenAd, a scene and a request id, and hands the revenue to
 * AdRevenueReporter. The Max revenue path treats them as a MaxRewardedAdProvider, an Activity, a
 * scene and a request id for MaxAdRevenueTracker. The AppLovin load path forwards them unchanged.
 * An instance is valid only for the callback whose field types it was built with.
 */
package ads.admob;

import android.app.Activity;
import android.content.Context;

import com.velvotra.core.AdListenerRegistry;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.AdType;
import fancy.lib.securebrowser.ui.view.ExitInhaleAnimView;
import maxads.MaxAdRevenueTracker;
import ads2.MaxRewardedAdProvider;

import org.json.JSONObject;

public final class AdPaidEventListener implements OnPaidEventListener, MaxAdRevenueListener,
        com.applovin.impl.sdk.d_2.a_2, ExitInhaleAnimView.Listener {

    /**
     * Generic slots filled by position in the constructor; each callback casts them, so values of
     * other types raise ClassCastException when that callback fires.
     */
    public final Object target;
    public final Object activity;
    public final Object scene;
    public final Object requestId;

    public AdPaidEventListener(Object target, Object activity, Object scene, Object requestId) {
        this.target = target;
        this.activity = activity;
        this.scene = scene;
        this.requestId = requestId;
    }

    @Override // OnPaidEventListener
    public void onPaidEvent(AdValue adValue) {
        final AdmobAppOpenProvider provider = (AdmobAppOpenProvider) target;
        final AppOpenAd appOpenAd = (AppOpenAd) activity;
        final String scene = (String) AdPaidEventListener.this.scene;
        final String requestId = (String) AdPaidEventListener.this.requestId;
        final AdListenerRegistry config = provider.config;
        // Unit id and response info are read from the ad when the paid event arrives, so the
        // report describes the ad that earned the value.
        final String adUnitId = appOpenAd.getAdUnitId();
        final ResponseInfo info = appOpenAd.getResponseInfo();
        final Context context = provider.appContext;
        AdRevenueReporter.report(context, AdType.AppOpen, adUnitId, info, adValue, scene, requestId, config);
    }

    @Override // MaxAdRevenueListener
    public void onAdRevenuePaid(MaxAd maxAd) {
        final MaxRewardedAdProvider provider = (MaxRewardedAdProvider) target;
        final Activity activity = (Activity) AdPaidEventListener.this.activity;
        final String scene = (String) AdPaidEventListener.this.scene;
        final String requestId = (String) AdPaidEventListener.this.requestId;
        MaxAdRevenueTracker.getInstance().trackRevenue(activity, AdType.Rewarded, maxAd, scene, requestId, provider.config);
    }

    @Override // AppLovin ad loaded callback
    public void a(com.applovin.impl.sdk.ad.b_2 loadedAd) {
        final AppLovinAdServiceImpl adServiceImpl = (AppLovinAdServiceImpl) target;
        final AppLovinAdLoadListener adLoadListener = (AppLovinAdLoadListener) activity;
        final JSONObject spec = (JSONObject) scene;
        final com.applovin.impl.s_2 adRequestor = (com.applovin.impl.s_2) requestId;
        AppLovinAdServiceImpl.d(adServiceImpl, adLoadListener, spec, adRequestor, loadedAd);
    }
}
