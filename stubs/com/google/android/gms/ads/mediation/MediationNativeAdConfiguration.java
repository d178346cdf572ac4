// Stand-in for Google Mobile Ads' MediationNativeAdConfiguration: what a mediated native ad loads with.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public class MediationNativeAdConfiguration extends MediationAdConfiguration {
    private final Context context;

    public MediationNativeAdConfiguration(Context context, String watermark) {
        super(watermark);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
