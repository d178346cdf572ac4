/*
 * Shows a landing screen with a progress bar when the app returns to the foreground. onCreate
 * registers this activity with AdsManager, starts loading ads and blocks back presses. onResume
 * then picks a path: wait for an app-open ad with a timer and a performance trace, or animate to
 * full progress and run a delayed task after one second. isAdLoading and isAdHandled are volatile
 * flags, so a write from another thread is visible here. finishAfterAd closes the screen without
 * an exit animation.
 */
package fancy.lib.main.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.debug.AdConfigHolder;
import ads.AdType;
import app.permission.ui.BaseActivity;
import logging.Logger2;
import app.ui.AppOpenAdTimer;
import mvp.BasePresenter;
import com.google.firebase.perf.FirebasePerformance;
import app.core2.RemoteConfig;

import com.velvotra.core.AdsManager;
import com.google.firebase.perf.metrics.Trace;
import com.ironsource.gx_2;

import fancy.lib.main.ui.view.LandingProgressBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public class BackToFrontLandingActivity extends BaseActivity<BasePresenter> {
    public static final Logger2 LOGGER = new Logger2("BackToFrontLandingActivity");

    public LandingProgressBar progressBar;
    public AppOpenAdTimer loadTimer;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public volatile boolean isAdLoading = false;
    public volatile boolean isAdHandled = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdsManager.getInstance();
        AdsManager.setHeldActivity(this);
        AdsManager.getInstance().loadAds();

        setContentView(R.layout.activity_landing);
        progressBar = findViewById(R.id.pb_loading);

        isAdHandled = false;
        AdsManager.getInstance().notifyAdShowed(AdType.AppOpen, "O_AppBackToFront");
        // Back presses are ignored for the whole life of this screen.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(true));
    }

    @Override
    public final void onPause() {
        LOGGER.debug("==> onPause");
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        LOGGER.debug("==> onResume");
        progressBar.setVisibility(View.VISIBLE);

        // The ad path needs all of the following. The ad must not already be handled. The remote
        // switch, which defaults to true, must be on. launch_times must be above 0, so a first
        // launch never waits. An app-open ad must be ready. Any other case falls through to the
        // short fallback below.
        if (!isAdHandled) {
            Logger2 adLogger = AdConfigHolder.LOGGER;
            if (RemoteConfig.getInstance().getBoolean("ads", "IsAppOpenAdForBackToFrontEnabled", true)) {
                SharedPreferences preferences = getSharedPreferences("main", MODE_PRIVATE);
                if (preferences != null && preferences.getInt("launch_times", 0) > 0
                        && AdsManager.getInstance().isAdReady(AdType.AppOpen, "O_AppBackToFront")) {
                    // A repeated resume while the ad is loading returns at once. The running timer
                    // is not restarted, and the fallback does not run.
                    if (isAdLoading) {
                        return;
                    }
                    isAdLoading = true;

                    FirebasePerformance.getInstance();
                    Trace trace = Trace.create("LoadAppOpenOfBackToFront");
                    // The wait time comes from remote config and defaults to 8000 ms.
                    long durationMillis = RemoteConfig.getInstance().getLong(
                            8000,
                            "ads",
                            "LoadAppOpenAdDurationOfBackToFront"
                    );
                    // The bar moves to 80% over the whole wait. With the default, it reaches 80%
                    // after 8 seconds.
                    progressBar.animateProgress(
                            80f,
                            durationMillis,
                            null
                    );
                    loadTimer = new AppOpenAdTimer(this, durationMillis, trace);
                    // The trace is started just before the timer, so its measured time covers the
                    // timer's run.
                    trace.start();
                    loadTimer.start();
                    return;
                }
            }
        }

        // In the fallback the bar moves to 100% over 1000 ms, and the delayed task is posted with
        // the same 1000 ms, so it runs as the animation ends.
        progressBar.animateProgress(
                100f,
                1000,
                null
        );
        handler.postDelayed(new gx_2(this, 19), 1000);
    }

    public final void finishAfterAd() {
        LOGGER.debug("==> afterShowAppOpenAd");
        // overridePendingTransition must follow finish() to suppress that finish's exit animation.
        finish();
        overridePendingTransition(0, 0);
    }

}
