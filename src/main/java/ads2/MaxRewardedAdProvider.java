/*
 * Loads and shows a single AppLovin MAX rewarded ad for the video-compress scene. doLoadAd applies
 * the same guard chain as the native provider, then fetches the MaxRewardedAd for the unit id and
 * sets a RewardedAdLoadListener on it. showVideoAd swaps in a RewardedAdEventListener carrying a
 * fresh impression id and reward flag before showing, so the listener on rewardedAd switches from
 * load callbacks to display callbacks. The two abstract adapters each stub out the half of
 * MaxRewardedAdListener that one of those listeners ignores.
 */
package ads2;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

import com.velvotra.core.AdListenerRegistry;
import com.velvotra.core.AdsAppStateController;
import com.velvotra.core.AdsManager;
import com.velvotra.core.AdsManager.VideoAdLoader;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.firebase.perf.metrics.Trace;

import adsupport.AdConfig;
import adsupport.FlashButtonConfig;
import adsupport.HeldActivityHolder;
import l8.RetryHelper;
import appads.AdsSetup.AdsProviderImpl;
import fancy.lib.videocompress.ui.activity.MainActivityAdListener;
import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;
import logging.Logger2;
import ads.AdType;
import com.google.firebase.perf.FirebasePerformance;
import ads.admob.AdPaidEventListener;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MaxRewardedAdProvider implements VideoAdLoader {

    public static final Logger2 log = new Logger2("MaxRewardedAdProvider");
    public final AdListenerRegistry config;
    public final RetryHelper retryScheduler;
    public final AdsManager adManager;
    public MaxRewardedAd rewardedAd;
    public long lastLoadedTime;
    public long loadStartTime;
    public Trace loadTrace;

    public MaxRewardedAdProvider(AdListenerRegistry config) {
        this.config = config;
        this.adManager = AdsManager.getInstance();
        this.retryScheduler = new RetryHelper();
    }

    @Override
    public final boolean isReady() {
        // Readiness needs our reference, the SDK's own isReady and the freshness of
        // lastLoadedTime. After onAdHidden or a display failure the field is nulled, so readiness
        // stays false until the next load completes.
        if (rewardedAd == null || !rewardedAd.isReady()) {
            return false;
        }

        if (!FlashButtonConfig.isAdFresh(lastLoadedTime)) {
            return false;
        }

        return true;
    }

    @Override
    public final void pauseLoading() {
        log.info("==> pauseLoadAd");
        retryScheduler.reset();
    }

    @Override
    public final void resumeLoading() {
        log.info("==> resumeLoadAd");

        // A load older than 60 seconds counts as finished, so a new one may start; a fresh or
        // in-flight ad leaves things as they are.
        if (!isReady() && (loadStartTime <= 0 || (SystemClock.elapsedRealtime() - loadStartTime) >= 60 * 1000)) {
            loadAd();
        } else {
            log.info("Is ready or loading, no need to load ad");
        }
    }

    @Override
    public final void showVideoAd(VideoCompressMainActivity activity, final MainActivityAdListener activityCallback) {
        // The scene string is fixed and must match the one RewardedAdEventListener reports under.
        String scene = "R_VideoCompress";
        // Neither the policy refusal nor the not-ready path notifies activityCallback.
        if (!((AdsProviderImpl) adManager.adProvider).shouldShowAd(AdType.Rewarded, scene)) {
            log.info("Skip showAd, should not show");
            return;
        }

        if (!isReady()) {
            log.error("Rewarded Ad is not ready, fail to to show", null);
            return;
        }

        // A new flag and impression id are made for each show. onUserRewarded sets the flag and
        // onAdHidden reads it, so a reward from one show never carries into the next.
        AtomicBoolean rewardGranted = new AtomicBoolean(false);
        String impressionId = UUID.randomUUID().toString();
        // This replaces the RewardedAdLoadListener set in doLoadAd, whose load methods are empty
        // stubs in this listener, until doLoadAd sets its listener again.
        rewardedAd.setListener(new RewardedAdEventListener(this, activityCallback, impressionId, rewardGranted));
        rewardedAd.setLocalExtraParameter("scene", scene);
        rewardedAd.setLocalExtraParameter("impression_id", impressionId);
        rewardedAd.setRevenueListener(new AdPaidEventListener(this, activity, scene, impressionId));
        rewardedAd.showAd();
    }

    /**
     * true skips only the isReady guard; the 60-second in-flight guard and every other check still
     * apply.
     */
    public final void doLoadAd(boolean ignoreReadyCheck) {
        log.info("==> doLoadAd, retriedTimes: " + retryScheduler.retriedTimes);

        AdConfig adConfig = adManager.config;
        if (adConfig == null) {
            return;
        }

        String rewardedAdUnitId = adConfig.rewardedUnitId;
        if (TextUtils.isEmpty(rewardedAdUnitId)) {
            log.info("RewardedAdUnitId is empty, do not load");
            return;
        }

        if (!ignoreReadyCheck && isReady()) {
            log.info("Skip loading, already loaded");
            return;
        }

        if (loadStartTime > 0 && (SystemClock.elapsedRealtime() - loadStartTime) < 60 * 1000) {
            log.info("Skip loading, already loading");
            return;
        }

        if (!adConfig.loadInBackground && !AdsAppStateController.isAppInForeground()) {
            log.info("Skip loading, not foreground");
            return;
        }

        AdsProviderImpl adProvider = (AdsProviderImpl) adManager.adProvider;
        if (!adProvider.shouldLoadAd()) {
            log.info("Skip loading, should not load");
            return;
        }

        Activity activity = HeldActivityHolder.getInstance().heldActivity;
        if (activity == null) {
            log.info("HeldActivity is empty, do not load");
            return;
        }

        loadStartTime = SystemClock.elapsedRealtime();
        rewardedAd = MaxRewardedAd.getInstance(rewardedAdUnitId, activity);
        // The load listener is set on every load because showVideoAd replaces it with its own
        // display listener.
        rewardedAd.setListener(new RewardedAdLoadListener(this));
        rewardedAd.loadAd();

        FirebasePerformance.getInstance();
        loadTrace = Trace.create("MaxRewardedAdLoad");
        loadTrace.start();
    }

    @Override
    public final void loadAd() {
        retryScheduler.reset();
        doLoadAd(false);
    }

    /**
     * Load-side stubs for RewardedAdEventListener. They are final, so a subclass cannot handle
     * load results.
     */
    public static abstract class RewardedAdEventsAdapter implements MaxRewardedAdListener {

        @Override
        public final void onAdLoadFailed(String adUnitId, MaxError error) {
        }

        @Override
        public final void onAdLoaded(MaxAd ad) {
        }
    }

    /**
     * Display-side stubs for RewardedAdLoadListener. They are final, so that listener handles only
     * load success and failure.
     */
    public static abstract class RewardedAdLoadAdapter implements MaxRewardedAdListener {

        @Override
        public final void onAdClicked(MaxAd ad) {
        }

        @Override
        public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        }

        @Override
        public final void onAdDisplayed(MaxAd ad) {
        }

        @Override
        public final void onAdHidden(MaxAd ad) {
        }

        @Override
        public final void onUserRewarded(MaxAd ad, MaxReward reward) {
        }
    }
}
