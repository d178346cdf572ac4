package ads.admob;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.velvotra.core.AdListenerRegistry;
import com.velvotra.core.AdsAppStateController;
import com.velvotra.core.AdsManager;

import adsupport.AdConfig;
import adsupport.FlashButtonConfig;
import appads.AdsSetup.AdsProviderImpl;
import l8.RetryHelper;
import logging.Logger2;

/**
 * What the AdMob interstitial and rewarded interstitial providers share: at most one ad kept
 * loaded while fresh, one request in flight (a minute at the most), and a retry after a failure.
 */
public abstract class FullScreenAdProviderBase implements AdsManager.AdLoadable {
    public final Logger2 log;
    public final Context appContext;
    public final AdListenerRegistry listenerRegistry;
    public final AdsManager adsManager = AdsManager.getInstance();
    public final RetryHelper retryState = new RetryHelper();
    public long loadedTime;
    /** Elapsed-realtime ms when the pending request started; 0 while none is pending. */
    public long lastLoadTime;

    protected FullScreenAdProviderBase(Logger2 logger, Context context, AdListenerRegistry listenerRegistry) {
        this.log = logger;
        this.appContext = context.getApplicationContext();
        this.listenerRegistry = listenerRegistry;
    }

    /** Whether an ad is held. */
    protected abstract boolean hasAd();

    /** The ad unit this provider loads, from the config. */
    protected abstract String unitId(AdConfig config);

    /** Starts loading an ad for the unit. */
    protected abstract void load(String unitId, AdRequest request);

    @Override
    public boolean isReady() {
        return hasAd() && FlashButtonConfig.isAdFresh(loadedTime);
    }

    @Override
    public void pauseLoading() {
        log.debug("==> pauseLoadAd");
        retryState.reset();
    }

    @Override
    public void resumeLoading() {
        log.debug("==> resumeLoadAd");
        if (!isReady() && (lastLoadTime <= 0 || SystemClock.elapsedRealtime() - lastLoadTime >= 60000)) {
            loadAd();
        }
    }

    @Override
    public void loadAd() {
        retryState.reset();
        doLoadAd();
    }

    public void doLoadAd() {
        log.debug("==> doLoadAd, retriedTimes: " + retryState.retriedTimes);
        AdConfig config = adsManager.config;
        if (config == null || TextUtils.isEmpty(unitId(config))) {
            return;
        }
        if (isReady() || lastLoadTime > 0 && SystemClock.elapsedRealtime() - lastLoadTime < 60000) {
            log.debug("Skip loading, already loaded or loading");
            return;
        }
        if (!config.loadInBackground && !AdsAppStateController.isAppInForeground()) {
            log.debug("Skip loading, not foreground");
            return;
        }
        if (!((AdsProviderImpl) adsManager.adProvider).shouldLoadAd()) {
            log.debug("Skip loading, should not load");
            return;
        }
        lastLoadTime = SystemClock.elapsedRealtime();
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequestExtras.applyExtras(builder);
        load(unitId(config), builder.build());
    }
}
