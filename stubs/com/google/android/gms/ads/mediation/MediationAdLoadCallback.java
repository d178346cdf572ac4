// Stand-in for Google Mobile Ads' MediationAdLoadCallback: told when a mediated ad loaded.
package com.google.android.gms.ads.mediation;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT mediationAd);
}
