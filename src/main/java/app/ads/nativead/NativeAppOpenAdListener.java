/*
 * Ad-show callback bound to one native app-open activity: it logs when the ad appears and clears
 * the activity's stored ad once the ad is done.
 */
package app.ads.nativead;

import com.velvotra.core.AdsManager;

import fancy.lib.ads.ui.activity.NativeAppOpenActivity;

public final class NativeAppOpenAdListener implements AdsManager.AdShowedCallback {
    public final NativeAppOpenActivity activity;

    public NativeAppOpenAdListener(NativeAppOpenActivity nativeAppOpenActivity) {
        this.activity = nativeAppOpenActivity;
    }

    @Override
    public final void onAdDone() {
        activity.nativeAd = null;
    }

    @Override
    public final void onAdShowed() {
        NativeAppOpenActivity.LOG.debug("native ad showed");
    }
}
