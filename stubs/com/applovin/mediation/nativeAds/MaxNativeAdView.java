// Stand-in for AppLovin MAX's MaxNativeAdView: inflates the binder's layout.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        if (binder.layoutResourceId != 0) {
            LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
        }
    }

    public MaxNativeAdViewBinder getBinder() {
        return binder;
    }

    /** A click on the ad's view counts as a click on the ad. */
    public static void b(MaxNativeAd ad, View view) {
        ad.clicks++;
    }
}
