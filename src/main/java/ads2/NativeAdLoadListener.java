/*
 * Receives load results for MaxNativeAdProvider and writes them back into its fields. On success
 * it stores the ad, resets retry state, clears loadStartTime and stops the load trace. It then
 * pops the shared presenter stack and, if that presenter is a MaxNativeAdPresenter, binds the ad
 * to it and starts the next load. On failure it clears the ad and the in-flight time and schedules
 * doLoadAd through the retry helper.
 */
package ads2;

import android.os.SystemClock;

import com.velvotra.core.AdsManager.AdEventListener;
import com.velvotra.core.AdsManager.NativeAdPresenter2;
import com.velvotra.core.NativeAdPresenterHolder;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import java.util.ArrayList;
import java.util.Stack;


public final class NativeAdLoadListener extends MaxNativeAdListener {

    public final MaxNativeAdProvider provider;

    public NativeAdLoadListener(MaxNativeAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onNativeAdLoaded(final MaxNativeAdView ad, final MaxAd maxAd) {
        MaxNativeAdProvider.log.info("==> onNativeAdLoaded, revenue: " + maxAd.getRevenue());

        provider.ad = maxAd;
        provider.retryScheduler.reset();
        provider.lastLoadedTime = SystemClock.elapsedRealtime();
        // A loadStartTime of 0 marks the load as finished, so doLoadAd's 60-second in-flight guard
        // no longer blocks.
        provider.loadStartTime = 0L;

        ArrayList<AdEventListener> adEventListeners = provider.config.listeners;
        if (!adEventListeners.isEmpty()) {
            for (AdEventListener eventListener : adEventListeners) {
                eventListener.getClass();
            }
        }

        if (provider.loadTrace != null) {
            provider.loadTrace.stop();
        }

        // A presenter waiting for an ad gets the freshly loaded one
        Stack<NativeAdPresenter2> nativeAdPresenter2Stack = NativeAdPresenterHolder.getInstance().presenters;
        NativeAdPresenter2 oldAdPresenter = null;
        if (!nativeAdPresenter2Stack.isEmpty()) {
            // The top presenter is popped whatever its type. A non-MAX presenter is dropped from
            // the stack while the ad stays in the provider for a later onBannerLoaded.
            oldAdPresenter = nativeAdPresenter2Stack.pop();
        }

        if (oldAdPresenter instanceof MaxNativeAdPresenter) {
            MaxNativeAdPresenter nativeAdPresenter = (MaxNativeAdPresenter) oldAdPresenter;
            // The provider's fields are cleared after binding so the reload in doLoadAd does not
            // destroy the loader now owned by the presenter.
            nativeAdPresenter.bindNativeAd(maxAd, provider.loader, null);
            provider.ad = null;
            provider.loader = null;
            provider.doLoadAd();
        }
    }

    @Override
    public final void onNativeAdLoadFailed(final String adUnitId, MaxError maxError) {
        MaxNativeAdProvider.log.info("==> onNativeAdLoadFailed, code: " + maxError.getCode() + ", msg: " + maxError.getMessage());

        provider.ad = null;
        provider.loadStartTime = 0L;
        // Retries go through doLoadAd, not loadAd, so retriedTimes keeps counting across failures.
        provider.retryScheduler.scheduleRetry(provider::doLoadAd);
    }
}
