package app.analytics;

import android.app.Activity;

import adsupport.NativeAdInfo;
import app.oblebex.listener.HomeAdListener;
import com.velvotra.core.AdsManager;
import fancy.lib.securebrowser.ui.view.WebBrowserHomeView;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/** Native ad load callbacks chosen by type. 11: the browser home view shows its loaded ad. */
public final class AdCallbackRunnable implements AdsManager.NativeAdLoadedListener {
    public final int type;
    public final Object target;
    public final Object argument;

    public AdCallbackRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onNativeAdLoaded() {
        WebBrowserHomeView view = (WebBrowserHomeView) target;
        Activity activity = (Activity) argument;
        // A closed screen or a released ad shows nothing.
        if (activity.isFinishing() || view.adHandle == null) {
            return;
        }
        view.adHandle.showNativeAd(view.adContainer, new NativeAdInfo(R.layout.view_ads_native_2, R.id.v_mediaViewContainer, R.id.iv_icon, R.id.tv_title, R.id.tv_body, R.id.v_options, R.id.btn_cta), "N_BrowserHome", new HomeAdListener(view));
    }
}
