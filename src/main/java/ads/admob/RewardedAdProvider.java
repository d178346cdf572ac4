/*
 * Loads and shows a single AdMob rewarded ad for the video compress screen. doLoadAd checks a
 * chain of guards, stamps lastLoadTime and starts the load; the inline load callback stores the ad
 * and its load time on success, or clears lastLoadTime and hands a retry to the retry helper on
 * failure. showVideoAd attaches a revenue listener and a RewardedAdCallback that share one fresh
 * request id, then shows the ad; that callback clears the ad and requests the next one once the ad
 * closes or fails to show.
 */
package ads.admob;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.velvotra.core.AdListenerRegistry;
import com.velvotra.core.AdsAppStateController;
import com.velvotra.core.AdsManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.perf.metrics.Trace;

import logging.Logger2;
import fancy.lib.videocompress.ui.activity.MainActivityAdListener;
import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;
import com.google.firebase.perf.FirebasePerformance;
import adsupport.AdConfig;
import adsupport.FlashButtonConfig;
import adsupport.HeldActivityHolder;
import l8.RetryHelper;
import ads.AdType;
import appads.AdsSetup.AdsProviderImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RewardedAdProvider implements AdsManager.VideoAdLoader {
    public static final Logger2 logger = new Logger2("AdmobRewardedAdProvider");
    public final Context appContext;
    public final AdListenerRegistry listenerRegistry;
    public final AdsManager velvoTraManager;

    public RewardedAd rewardedAd;
    public final RetryHelper retryState;
    public long loadedTime;
    public long lastLoadTime;
    public Trace loadTrace;

    public RewardedAdProvider(Context context, AdListenerRegistry listenerRegistry) {
        // The application context is kept rather than the caller's, so no activity is held;
        // onPaidEvent uses it for revenue reports.
        this.appContext = context.getApplicationContext();
        this.listenerRegistry = listenerRegistry;
        this.velvoTraManager = AdsManager.getInstance();
        this.retryState = new RetryHelper();
    }

    @Override
    public final boolean isReady() {
        // Ready means an ad is held and its loadedTime still passes the freshness check.
        return this.rewardedAd != null && FlashButtonConfig.isAdFresh(this.loadedTime);
    }

    @Override
    public final void pauseLoading() {
        logger.debug("==> pauseLoadAd");
        this.retryState.reset();
    }

    @Override
    public final void resumeLoading() {
        Logger2 log = logger;
        log.debug("==> resumeLoadAd");
        // Starts a load only when no fresh ad is held and no request began within 60000 ms; for
        // example, with a request started at elapsed 50000, a resume at 90000 is skipped and one
        // at 110000 loads.
        if (!isReady() && (this.lastLoadTime <= 0 || SystemClock.elapsedRealtime() - this.lastLoadTime >= 60000)) {
            loadAd();
        } else {
            log.debug("Is ready or loading, no need to load ad");
        }
    }

    @Override
    public final void showVideoAd(VideoCompressMainActivity activity, MainActivityAdListener mainActivityAdListener) {
        AdsManager adsManager = this.velvoTraManager;
        // A refusal or an unready ad only logs; the listener passed in is not called in either
        // case.
        if (!((AdsProviderImpl) adsManager.adProvider).shouldShowAd(AdType.Rewarded, "R_VideoCompress")) {
            logger.debug("Skip showAd, should not show");
        } else if (isReady()) {
            RewardedAd rewardedAd = this.rewardedAd;
            // A new id for each showing ties the paid event and the lifecycle callbacks of this
            // showing together.
            String requestId = UUID.randomUUID().toString();
            rewardedAd.setOnPaidEventListener(new MultiCallbackListener(this, rewardedAd, "R_VideoCompress", requestId));
            // Starts false and is set by the reward lambda; RewardedAdCallback reads it on
            // dismissal.
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            rewardedAd.setFullScreenContentCallback(new RewardedAdCallback(this, atomicBoolean, mainActivityAdListener, requestId));
            // Both listeners are attached before show is called.
            rewardedAd.show(activity, rewardItem -> atomicBoolean.set(true));
        } else {
            logger.error("Rewarded Ad is not ready, fail to to show", null);
        }
    }

    /**
     * forceReload bypasses only the already-loaded check; the 60-second loading guard, the
     * foreground rule, the provider's shouldLoadAd and the held activity still decide.
     */
    public final void doLoadAd(boolean forceReload) {
        String str;
        RetryHelper retryHelper = this.retryState;
        Logger2 log = logger;
        AdsManager adsManager = this.velvoTraManager;
        log.debug("==> doLoadAd, retriedTimes: " + ((long) retryHelper.retriedTimes));
        AdConfig adConfig = adsManager.config;
        // Without config the call returns silently, without even the skip log.
        if (adConfig == null) {
            return;
        }
        String adUnitId = adConfig.rewardedUnitId;
        if (TextUtils.isEmpty(adUnitId)) {
            str = "RewardedAdUnitId is empty, do not load";
        } else if (!forceReload && isReady()) {
            str = "Skip loading, already loaded";
        } else if (this.lastLoadTime > 0 && SystemClock.elapsedRealtime() - this.lastLoadTime < 60000) {
            str = "Skip loading, already loading";
        } else if (!adConfig.loadInBackground && !AdsAppStateController.isAppInForeground()) {
            str = "Skip loading, not foreground";
        } else if (!((AdsProviderImpl) adsManager.adProvider).shouldLoadAd()) {
            str = "Skip loading, should not load";
        } else {
            Activity heldActivity = HeldActivityHolder.getInstance().heldActivity;
            if (heldActivity == null) {
                str = "HeldActivity is empty, do not load";
            } else {
                // Stamped before the request so calls within the next minute are treated as
                // already loading.
                this.lastLoadTime = SystemClock.elapsedRealtime();
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequestExtras.applyExtras(builder);
                RewardedAd.load(heldActivity, adUnitId, builder.build(), new RewardedAdLoadCallback() {
                    @Override
                    public final void onAdFailedToLoad(LoadAdError loadAdError) {
                        RewardedAdProvider.logger.error("==> onAdFailedToLoad, errorCode: " + loadAdError.getCode() + ", msg: " + loadAdError.getMessage(), null);
                        // Clearing lastLoadTime lets the retry pass the loading guard, and the
                        // retry uses forceReload false.
                        RewardedAdProvider.this.rewardedAd = null;
                        RewardedAdProvider.this.lastLoadTime = 0;
                        RewardedAdProvider.this.retryState.scheduleRetry(() -> doLoadAd(false));
                    }

                    @Override
                    public final void onAdLoaded(RewardedAd rewardedAd) {
                        RewardedAdProvider.logger.debug("==> onAdLoaded");
                        RewardedAdProvider.this.rewardedAd = rewardedAd;
                        // Success resets the retry count and stamps loadedTime for the freshness
                        // check; clearing lastLoadTime marks no request as in flight.
                        RewardedAdProvider.this.retryState.reset();
                        RewardedAdProvider.this.loadedTime = SystemClock.elapsedRealtime();
                        RewardedAdProvider.this.lastLoadTime = 0;

                        ArrayList<AdsManager.AdEventListener> listeners = RewardedAdProvider.this.listenerRegistry.listeners;
                        if (!listeners.isEmpty()) {
                            Iterator<AdsManager.AdEventListener> it = listeners.iterator();
                            while (it.hasNext()) {
                                it.next().getClass();
                            }
                        }

                        // The load trace is stopped only on this success path.
                        Trace trace = RewardedAdProvider.this.loadTrace;
                        if (trace != null) {
                            trace.stop();
                        }
                    }
                });
                FirebasePerformance.getInstance().getClass();
                // A new trace is created for each request, replaces the field and starts right
                // after the load call.
                this.loadTrace = Trace.create("AdmobRewardedAdLoad");
                this.loadTrace.start();
                return;
            }
        }
        log.debug(str);
    }

    @Override
    public final void loadAd() {
        // loadAd resets the retry count before loading, while retries call doLoadAd directly so
        // the count is kept.
        this.retryState.reset();
        doLoadAd(false);
    }
}
