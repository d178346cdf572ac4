package adconfig;

import adsupport.NativeAdInfo;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/** The native ad layout that screens show their card ads in. */
public final class AdLayouts {
    private AdLayouts() {
    }

    public static NativeAdInfo defaultNativeLayout() {
        return new NativeAdInfo(R.layout.view_ads_native_2, R.id.v_mediaViewContainer, R.id.iv_icon, R.id.tv_title, R.id.tv_body, R.id.v_options, R.id.btn_cta);
    }
}
