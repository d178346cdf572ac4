/*
 * Receives revenue callbacks for banners of two networks, plus an AppLovin callback that it
 * forwards as is. The owner, adUnitId and target slots change meaning by mode. For AdMob they hold
 * an AdmobBannerFactory, the AdView and the scene; for Max they hold a MaxBannerProvider, a
 * Context and the unit id. Both revenue paths take the request id from the provider, not from this
 * listener.
 */
package ads.admob;

import android.content.Context;

import com.velvotra.core.AdListenerRegistry;
import com.applovin.impl.d2_2;
import com.applovin.impl.j2_2;
import com.applovin.impl.k2_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import ads.AdType;
import registry.ListenerRegistry;
import maxads.MaxAdRevenueTracker;
import maxads.MaxBannerProvider;
import mraid.MraidContainer;

/**
 * 跨函数依赖：依赖于 'AdmobBannerFactory'
 */
public final class BannerPaidListener implements OnPaidEventListener, MaxAdRevenueListener, k2_2.a_2, ListenerRegistry.ListenerCallback {

    /**
     * Chosen by the creator to match the callback the instance will receive; only invoke reads it.
     */
    public final int mode;
    public final Object owner;
    public final Object adUnitId;
    public final Object target;

    @Override
    public void invoke(Object arg) {
        if (mode == 3) {
            ((MraidContainer) arg).getClass();
        } else {
            ((MraidContainer) arg).getClass();
        }
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        final AdmobBannerFactory provider = (AdmobBannerFactory) owner;
        final AdView adView = (AdView) this.adUnitId;
        final String scene = (String) target;
        final AdListenerRegistry config = provider.config;
        final String adUnitId = adView.getAdUnitId();
        // Unit id and response info are read from the AdView when the paid event arrives.
        final ResponseInfo responseInfo = adView.getResponseInfo();
        final Context context = provider.appContext;
        AdRevenueReporter.report(context, AdType.Banner, adUnitId, responseInfo, adValue, scene, provider.requestId, config);
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        final MaxBannerProvider provider = (MaxBannerProvider) owner;
        final Context context = (Context) this.adUnitId;
        final String adUnitId = (String) target;
        // The unit id is passed in the scene position of trackRevenue.
        MaxAdRevenueTracker.getInstance().trackRevenue(context, AdType.Banner, maxAd, adUnitId, provider.requestId, provider.config);
    }

    public BannerPaidListener(Object owner, Object adUnitId, Object target, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.adUnitId = adUnitId;
        this.target = target;
    }

    @Override
    public void a(d2_2 adRequest, j2_2 response) {
        com.applovin.impl.n_2.d((com.applovin.impl.n_2) owner, (com.applovin.impl.sdk.j_2) adUnitId,
                (com.applovin.impl.l_2) target, adRequest, response);
    }

}
