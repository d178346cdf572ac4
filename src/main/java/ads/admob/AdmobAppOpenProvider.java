/*
 * Loads and shows a single AdMob app-open ad, caching at most one ad at a time. loadAd resets the
 * retry counter and calls doLoadAd, which runs a chain of guards and then requests the first
 * configured unit; the load callback either stores the ad or schedules another doLoadAd through
 * RetryHelper. loadAndShow attaches a per-show AppOpenContentCallback and AdPaidEventListener that
 * share one fresh request id. Those callbacks clear the cached ad and, after dismissal or a show
 * failure, load the next one. lastLoadTime and loadedTime, both elapsedRealtime values, coordinate
 * these paths.
 */
package ads.admob;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.velvotra.core.AdsAppStateController;
import com.velvotra.core.AdsManager;
import com.velvotra.core.AdListenerRegistry;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.perf.metrics.Trace;

import java.util.UUID;

import adsupport.AdConfig;
import adsupport.AdsProviderRegistry;
import adsupport.FlashButtonConfig;
import l8.RetryHelper;
import ads.AdType;
import appads.AdsSetup.AdsProviderImpl;
import app.permission.ui.BaseActivity;
import logging.Logger2;

import org.json.JSONArray;
import org.json.JSONException;

public final class AdmobAppOpenProvider implements AdsManager.InterstitialAdLoader {

    public static final Logger2 logger = new Logger2("AdmobAppOpenAdProvider");

    /**
     * Elapsed-realtime start of the load in flight, or 0 when there is none; a load younger than
     * 60 s blocks new ones.
     */
    public long lastLoadTime;
    public AppOpenAd appOpenAd;
    /**
     * Elapsed-realtime moment the cached ad arrived, passed to FlashButtonConfig.isAdFresh to
     * decide whether the ad may still be shown.
     */
    public long loadedTime = 0;

    public Trace loadTrace;

    public final Context appContext;
    public final AdListenerRegistry config;

    public final AdsManager adsManager;
    public final RetryHelper retryHelper;

    public AdmobAppOpenProvider(Context context, AdListenerRegistry config) {
        this.appContext = context.getApplicationContext();
        this.config = config;
        this.adsManager = AdsManager.getInstance();
        this.retryHelper = new RetryHelper();
    }

    @Override
    public boolean isReady() {
        // An ad counts as ready only while it is cached and its load time still passes the
        // freshness check.
        return appOpenAd != null && FlashButtonConfig.isAdFresh(loadedTime);
    }

    @Override
    public void pauseLoading() {
        logger.debug("==> pauseLoadAd");
        retryHelper.reset();
    }

    @Override
    public void resumeLoading() {
        logger.debug("==> resumeLoadAd");
        // Example: lastLoadTime 100000 and now 130000 give a gap of 30000 < 60000, so the call
        // skips; at 170000 the gap is 70000 and a new load starts, so a load that never calls back
        // stops blocking after one minute.
        if (isReady() || lastLoadTime > 0 && SystemClock.elapsedRealtime() - lastLoadTime < 60 * 1000) {
            logger.debug("Is ready or loading, no need to load ad");
            return;
        }
        loadAd();
    }

    @Override
    public void loadAd() {
        // Resetting here makes a caller-started load begin a fresh retry sequence, while retries
        // call doLoadAd directly and keep their count.
        retryHelper.reset();
        doLoadAd();
    }

    public void doLoadAd() {
        logger.debug("==> doLoadAd, retriedTimes: " + retryHelper.retriedTimes);

        final AdConfig config = adsManager.config;
        if (config == null) {
            return;
        }

        final String appOpenAdUnitId = config.appOpenUnitId;
        if (TextUtils.isEmpty(appOpenAdUnitId)) {
            logger.debug("AppOpenAdUnitId is empty, do not load");
            return;
        }

        // Do not load ad if there is an unused ad
        if (isReady()) {
            logger.debug("Skip loading, already loaded");
            return;
        }

        if (lastLoadTime > 0 && SystemClock.elapsedRealtime() - lastLoadTime < 60 * 1000) {
            logger.debug("Skip loading, already loading");
            return;
        }

        if (!config.loadInBackground && !AdsAppStateController.isAppInForeground()) {
            logger.debug("Skip loading, not foreground");
            return;
        }

        AdsProviderRegistry provider = adsManager.adProvider;
        if (!((AdsProviderImpl) provider).shouldLoadAd()) {
            logger.debug("Skip loading, should not load");
            return;
        }

        // A value without '[' is taken as a single unit id; otherwise it must be a JSON array of
        // strings, e.g. ["u1","u2"] gives {u1, u2}, of which only the first is requested below.
        String[] adUnitIds = null;
        if (!appOpenAdUnitId.contains("[")) {
            adUnitIds = new String[] {appOpenAdUnitId};
        } else {
            try {
                JSONArray arr = new JSONArray(appOpenAdUnitId);
                adUnitIds = new String[arr.length()];
                for (int i = 0, size = adUnitIds.length; i < size; i++) {
                    adUnitIds[i] = arr.getString(i);
                }
            } catch (JSONException jsonException) {
                logger.error(null, jsonException);
                // A malformed array leaves adUnitIds null, and the next check then skips the load.
                adUnitIds = null;
            }
        }

        if (adUnitIds == null || adUnitIds.length == 0) {
            logger.debug("Unexpected AppOpenAdUnitId format, do not load, appOpenAdUnitId: " + appOpenAdUnitId);
            return;
        }

        // Marked just before the request, so overlapping calls within 60 s see a load in progress.
        lastLoadTime = SystemClock.elapsedRealtime();

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequestExtras.applyExtras(adRequestBuilder);

        String adUnitId = adUnitIds[0];
        AdRequest adRequest = adRequestBuilder.build();
        AppOpenAd.AppOpenAdLoadCallback callback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                logger.error("==> onAdLoadFailed, errCode: " + loadAdError.getCode() + ", msg: " + loadAdError.getMessage() + ", retried: " + retryHelper.retriedTimes, null);
                // Clearing the marker lets the scheduled retry pass the in-progress guard in
                // doLoadAd.
                lastLoadTime = 0;
                retryHelper.scheduleRetry(AdmobAppOpenProvider.this::doLoadAd);
            }

            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                logger.debug("==> onAdLoaded");
                AdmobAppOpenProvider.this.appOpenAd = appOpenAd;
                retryHelper.reset();
                // Success clears both the retry count and the in-progress marker, and loadedTime
                // starts the freshness window.
                lastLoadTime = 0;
                loadedTime = SystemClock.elapsedRealtime();
                for (AdsManager.AdEventListener adEventListener : AdmobAppOpenProvider.this.config.listeners) {
                    adEventListener.getClass();
                }
                Trace trace = loadTrace;
                if (trace != null) {
                    trace.stop();
                }
            }
        };
        AppOpenAd.load(appContext, adUnitId, adRequest, callback);

        com.google.firebase.perf.FirebasePerformance.getInstance().getClass();
        // The trace is assigned after AppOpenAd.load returns; onAdLoaded stops whatever trace is
        // in loadTrace when it runs.
        loadTrace = Trace.create("AdmobAppOpenAdLoad");
        loadTrace.start();
    }

    @Override
    public void loadAndShow(BaseActivity activity, String scene, AdsManager.AdInteractionListener listener) {
        logger.debug("==> showAd, activity: " + activity + ", scene: " + scene);
        AdsProviderRegistry provider = adsManager.adProvider;
        // Every path that does not show the ad calls onAdAction, so the caller can continue
        // without waiting for ad callbacks.
        if (!((AdsProviderImpl) provider).shouldShowAd(AdType.AppOpen, scene)) {
            logger.debug("Skip showAd, should not show");
            listener.onAdAction();
            return;
        }

        if (isReady()) {
            AppOpenAd appOpenAd = this.appOpenAd;
            if (appOpenAd == null) {
                logger.error("mAppOpenAd is null, should not be here", null);
                listener.onAdAction();
                return;
            }

            String paidRequestId;
            // One random id per show is shared by the content callback and the paid listener, so
            // impression, click, close and revenue events for this show carry the same id.
            String requestId = paidRequestId = UUID.randomUUID().toString();
            appOpenAd.setFullScreenContentCallback(new AppOpenContentCallback(this, listener, scene, requestId, appOpenAd));
            appOpenAd.setOnPaidEventListener(new AdPaidEventListener(this, appOpenAd, scene, paidRequestId));
            appOpenAd.show(activity);
        } else {
            logger.error("AppOpen Ad is not ready, fail to show", null);
            listener.onAdAction();
        }
    }

}
