// Stand-in for Google Mobile Ads' MediationNativeAdCallback: where a mediated native ad reports its events.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback {
}
