/*
 * Keeps its own loading state instead of using the shared AdMob base. That state is one held ad,
 * its load time for the one-hour freshness check, a start time that blocks new requests for a
 * minute, and a retry helper reset by pauseLoading and loadAd. doLoadAd turns the configured unit
 * id, either a JSON array or a single id, into a list of line items. It wraps them with the
 * request and a RewardedInterstitialLoadCallback on this provider in a LineItemLoader, then
 * requests the first through the line item callback.
 */
package ads2;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.velvotra.core.AdsManager;

import org.json.JSONArray;
import org.json.JSONException;

import adsupport.AdConfig;
import adsupport.FlashButtonConfig;
import l8.RetryHelper;
import logging.Logger2;

/**
 * Keeps at most one rewarded interstitial loaded. The unit id may be a JSON array of line items,
 * tried in order until one fills.
 */
public final class RewardedInterstitialAdProvider implements AdsManager.AppOpenLoader {
    public static final Logger2 log = new Logger2("RewardedInterstitialAdProvider");

    public final Context appContext;
    public final RetryHelper retryScheduler = new RetryHelper();
    public RewardedInterstitialAd rewardedInterstitialAd;
    public long lastLoadedTime;
    /** Elapsed-realtime ms when the pending request started; 0 while none is pending. */
    public long loadStartTime;

    public RewardedInterstitialAdProvider(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public boolean isReady() {
        return rewardedInterstitialAd != null && FlashButtonConfig.isAdFresh(lastLoadedTime);
    }

    @Override
    public void pauseLoading() {
        retryScheduler.reset();
    }

    @Override
    public void resumeLoading() {
        // Loads only when nothing usable is held and no request began within the last minute; a
        // request begun 45000 ms ago blocks it, one begun 60000 ms ago does not.
        if (!isReady() && (loadStartTime <= 0 || SystemClock.elapsedRealtime() - loadStartTime >= 60000)) {
            loadAd();
        }
    }

    @Override
    public void loadAd() {
        // Resets the retries so an explicit load starts from the beginning.
        retryScheduler.reset();
        doLoadAd();
    }

    public void doLoadAd() {
        AdConfig config = AdsManager.getInstance().config;
        if (config == null || TextUtils.isEmpty(config.rewardedInterstitialUnitId)) {
            return;
        }
        if (isReady() || loadStartTime > 0 && SystemClock.elapsedRealtime() - loadStartTime < 60000) {
            log.info("Skip loading, already loaded or loading");
            return;
        }
        String unitId = config.rewardedInterstitialUnitId;
        String[] adUnitIds;
        try {
            // A value starting with "[" is parsed as a JSON array; anything else becomes a
            // one-element array, so "a" and ["a"] give the same list.
            JSONArray array = unitId.startsWith("[") ? new JSONArray(unitId) : new JSONArray().put(unitId);
            adUnitIds = new String[array.length()];
            for (int i = 0; i < adUnitIds.length; i++) {
                adUnitIds[i] = array.getString(i);
            }
        } catch (JSONException e) {
            // On a malformed array nothing loads, and loadStartTime is left as it was, so the next
            // call parses again.
            log.error("Unexpected RewardedInterstitialAdUnitId format: " + unitId, e);
            return;
        }
        // An empty array gives no line items, so nothing is requested.
        if (adUnitIds.length == 0) {
            return;
        }
        // Set only when a request really goes out, which is what opens the one-minute guard above.
        loadStartTime = SystemClock.elapsedRealtime();
        LineItemLoader loader = new LineItemLoader(appContext, adUnitIds, new AdRequest.Builder().build(),
                new RewardedInterstitialLoadCallback(this));
        // Requests the first line item directly; the loader's index starts at 0, matching it.
        RewardedInterstitialAd.load(appContext, adUnitIds[0], loader.adRequest, new RewardedInterstitialLineItemCallback(loader));
    }

    /**
     * The line items of one load and the one being tried.
     */
    public static final class LineItemLoader {
        public final Context context;
        public final String[] adUnitIds;
        public final AdRequest adRequest;
        public final RewardedInterstitialAdLoadCallback callback;
        /**
         * Position of the line item being tried; Java starts it at 0, the item doLoadAd requests
         * first.
         */
        public int index;

        public LineItemLoader(Context context, String[] adUnitIds, AdRequest adRequest, RewardedInterstitialAdLoadCallback callback) {
            this.context = context;
            this.adUnitIds = adUnitIds;
            this.adRequest = adRequest;
            this.callback = callback;
        }
    }
}
