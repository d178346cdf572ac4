/*
 * Countdown that polls every 200 ms for a loaded app open ad while LandingActivity waits. A tick
 * that finds the activity finishing cancels its loadTimer. Once the app open loader is ready with
 * enough time left, the tick cancels loadTimer, sets isAdFinished and posts a DispatchRunnable on
 * the UI thread. If time runs out first, onFinish posts a vw_2 runnable instead, and both receive
 * this timer and the shared Trace.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

import com.google.firebase.perf.metrics.Trace;
import com.ironsource.vw_2;

import app.task.DispatchRunnable;

import logging.Logger2;

import app.debug.AdConfigHolder;

import fancy.lib.main.ui.activity.LandingActivity;

import app.core2.RemoteConfig;

public final class LandingAppOpenTimer extends CountDownTimer {
    public static final int DEFAULT_VALUE;
    public final LandingActivity activity;
    public final Trace trace;

    static {
        DEFAULT_VALUE = 0;
    }

    public LandingAppOpenTimer(LandingActivity activity, long millisInFuture, Trace trace) {
        // The 200 ms interval sets how often onTick checks the loader until millisInFuture has
        // elapsed.
        super(millisInFuture, 200);
        this.activity = activity;
        this.trace = trace;
    }

    @Override
    public final void onFinish() {
        LandingActivity.logger.info("No app open ad loaded");
        vw_2 runnable = new vw_2(16, this, this.trace);
        activity.runOnUiThread(runnable);
    }

    // Shows the app open ad as soon as it is loaded, unless the native format is forced.
    @Override
    public final void onTick(long millisUntilFinished) {
        if (this.activity.isFinishing()) {
            this.activity.loadTimer.cancel();
            return;
        }
        com.velvotra.core.AdsManager.InterstitialAdLoader loadable = com.velvotra.core.AdsManager.getInstance().appOpenLoader;
        if (loadable != null && loadable.isReady()) {
            Logger2 logger = AdConfigHolder.LOG;
            // Because the remaining time only shrinks, once it falls below the remote
            // LoadAppOpenAdMinDuration_V2 value no later tick can start the ad and onFinish takes
            // over.
            if (millisUntilFinished >= RemoteConfig.getInstance().getLong(800, "ads", "LoadAppOpenAdMinDuration_V2")) {
                SharedPreferences sharedPreferences = this.activity.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
                boolean forceNative = true;
                if (sharedPreferences != null) {
                    // forceNative ends true when the preference is missing or false, and false
                    // when force_native_app_open is set, in which case ticks do nothing and the
                    // countdown runs out.
                    forceNative = true ^ sharedPreferences.getBoolean("force_native_app_open", false);
                }
                if (forceNative) {
                    this.activity.loadTimer.cancel();
                    this.activity.isAdFinished = true;
                    Activity currentActivity = this.activity;
                    Trace trace1 = this.trace;
                    currentActivity.runOnUiThread(new DispatchRunnable(17, this, trace1));
                }
            }
        }
    }
}
