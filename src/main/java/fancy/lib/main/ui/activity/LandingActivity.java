/*
 * Runs the launch flow, with the progress bar standing in for loading. Each onResume waits for
 * remote config, through a listener or at once, then calls checkConsentAndLoad. That method runs
 * the UMP consent flow once, or starts analytics and ad loading directly, before calling
 * tryShowAppOpenAd. tryShowAppOpenAd either leaves at once, fills the bar for two seconds, or
 * starts a timed app-open ad load. The exit leads either to jumpToMain for deep-link, alias, push
 * or jump_feature launches, or to navigateToNext, which picks InitEngineActivity on the first
 * launch and the main activity otherwise. Both exits bump a launch counter.
 */
package fancy.lib.main.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import app.debug.AdConfigHolder;

import ads.AdType;

import app.callback.TaggedCallback2;

import com.velvotra.core.AdsManager;
import com.google.firebase.perf.metrics.Trace;

import common.BundlePrinter;

import app.core2.RemoteConfig;

import consent.UmpManager;

import core.ConfigKey;
import logging.Logger2;

import fancy.lib.application.ApplicationDelegateManager;
import fancy.lib.main.ui.view.LandingProgressBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import jump.FeatureJumpHelper;

import app.ui.LandingAppOpenTimer;

import mvp.BasePresenter;

import perf.PerfRecorder;

import runnables.DelayedAction;

import app.core.AppPreferences;

import analytics.Analytics;

import app.permission.ui.BaseActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 应用启动后看到的一个着陆页面，显示进度条模拟加载过程。
 */
public class LandingActivity extends BaseActivity<BasePresenter> {
    public static final Logger2 logger = new Logger2("LandingActivity");

    public LandingProgressBar progressBar;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Latest launching intent; onCreate and onNewIntent assign it before resolveJumpFlag reads its
     * flags.
     */
    public Intent launchIntent;
    public boolean isJumpActivity;
    /**
     * True only for an open.app.ace deep link, which selects its own ad-load timeout.
     */
    public boolean isAceOpen;
    /**
     * Set in onCreate from the launch count; it is used both to notify the ad manager and to ask
     * whether an app-open ad is ready.
     */
    public String launchScene;

    // Auxiliary variables.
    public boolean isConsentChecked = false;
    /**
     * volatile, so a write on one thread is seen by reads on another; isAdLoading keeps a second
     * load timer from starting.
     */
    public volatile boolean isAdLoading = false;
    public volatile boolean isAdFinished = false;
    public LandingAppOpenTimer loadTimer;

    /**
     * Added in onResume while config is not ready and removed in onPause, so onReady only starts
     * the flow while the screen is resumed.
     */
    public final RemoteConfig.ReadyListener remoteConfigListener = new RemoteConfig.ReadyListener() {
        @Override
        public void onPending() {
        }

        @Override
        public void onReady() {
            logger.debug("==> onRemoteConfigReady");
            checkConsentAndLoad();
        }
    };

    /**
     * Returns early once the activity is finishing; otherwise it moves on according to the jump
     * flag and then finishes.
     */
    public static void onAppOpenAdFinished(LandingActivity landingActivity) {
        logger.debug("==> afterShowAppOpenAd");
        if (landingActivity.isFinishing()) {
            return;
        }

        if (landingActivity.isJumpActivity) {
            landingActivity.jumpToMain(landingActivity.launchIntent);
        } else {
            landingActivity.navigateToNext();
        }
        landingActivity.finish();
    }

    /**
     * 判断是否需要跳过启动页直接跳转：Ace 深链、jump_feature、别名组件启动或推送消息启动时标记 isJumpActivity 为 true。
     * 从最近任务启动时两个标记都为 false。
     */
    public final void resolveJumpFlag(Intent intent) {
        // Flags come from the launchIntent field rather than the argument, so callers must assign
        // launchIntent first.
        if ((launchIntent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            // 从最近任务启动，直接进入正常流程
            isAceOpen = false;
            isJumpActivity = false;
            return;
        }

        Uri data;
        // The host is compared ignoring case, so a data URI with host Open.App.Ace still counts.
        isAceOpen = intent != null && (data = intent.getData()) != null
                && "open.app.ace".equalsIgnoreCase(data.getHost());
        isJumpActivity = isAceOpen
                || (intent != null && "jump_feature".equals(intent.getAction()))
                || (intent != null && intent.getComponent() != null
                        && intent.getComponent().getShortClassName().startsWith("fancy.lib.alias"))
                || (intent != null && !TextUtils.isEmpty(intent.getStringExtra("google.message_id")));
    }

    /**
     * Any of these skips the wait: an ad phase already finished, the switch off, a first launch
     * with ShowAppOpenForFirstOpen off, or no ad ready for launchScene.
     */
    public final void tryShowAppOpenAd() {
        boolean needShowAppOpen = false;
        // 0: 已经执行过加载逻辑，直接跳转
        // 1: 检测当前开关，如果不为开，则直接跳转
        // 2: 检测 launchTime 是否为0，是则按远程配置决定是否展示
        // 3: 判断是否有缓存，如果没有，也直接跳转
        if(!isAdFinished){
            if(RemoteConfig.getInstance().getBoolean("ads", "IsAppOpenAdEnabled_v2", true)){
                // 获取主要的共享偏好设置
                SharedPreferences mainPrefs = getSharedPreferences("main", MODE_PRIVATE);
                int launchCount = (mainPrefs != null) ? mainPrefs.getInt("launch_times", 0) : 0;
                if (launchCount <= 0) {
                    needShowAppOpen = RemoteConfig.getInstance().getBoolean("ads", "ShowAppOpenForFirstOpen", true);
                } else {
                    needShowAppOpen = true;
                }
                if (needShowAppOpen) {
                    needShowAppOpen = AdsManager.getInstance().isAdReady(AdType.AppOpen, launchScene);
                }
            }
        }

        if (!needShowAppOpen) {
            logger.debug("No need to show ad");
            // With no ad to wait for, jump launches leave at once, while normal launches fill the
            // bar over two seconds and run the next step when it completes.
            if (isJumpActivity) {
                jumpToMain(launchIntent);
                finish();
            } else {
                // 没有广告展示，不用等待，直接开始显示进度条引导结束
                progressBar.setVisibility(View.VISIBLE);
                progressBar.animateProgress(100f, 2000L, null);
                handler.postDelayed(new DelayedAction(this, 27), 2000);
            }
            return;
        }

        // Init Progress
        progressBar.setVisibility(View.VISIBLE);

        // This guard sits after the bar is shown, so a repeated call while loading returns without
        // a second trace or timer.
        if (isAdLoading) {
            return;
        }
        isAdLoading = true;

        logger.debug("==> tryToShowAppOpenAd");

        PerfRecorder adPerfRecorder = PerfRecorder.getInstance();
        // 获取主要的共享偏好设置
        SharedPreferences mainPrefs = getSharedPreferences("main", MODE_PRIVATE);
        int launchCount = (mainPrefs != null) ? mainPrefs.getInt("launch_times", 0) : 0;
        // A launch count of 0 names the trace LoadAppOpenOfFirstOpen; any other count gives
        // LoadAppOpenOfColdStart.
        String tag = (launchCount == 0) ? "LoadAppOpenOfFirstOpen" : "LoadAppOpenOfColdStart";

        adPerfRecorder.getClass();
        // 创建一个新的 Firebase Performance Trace
        Trace trace = Trace.create(tag);

        long duration;
        // Wait limit in milliseconds, overridable by remote config: 10000 by default for Ace
        // opens, 8000 for other launches.
        if (isAceOpen) {
            // Ace 启动使用单独的加载时长
            duration = RemoteConfig.getInstance()
                    .getLong(10000, "ads", "LoadAppOpenAdDurationOfAce_V2");
        } else {
            duration = RemoteConfig.getInstance()
                    .getLongValue(8000, "ads", "LoadAppOpenAdDurationOfColdStart");
        }

        // Over the whole wait the bar only fills to 80%.
        progressBar.animateProgress(80f, duration, null);

        // The timer receives the same duration and the trace; the trace is started just before the
        // timer.
        loadTimer = new LandingAppOpenTimer(this, duration, trace);

        trace.start();
        loadTimer.start();
    }


    // 跳转到正常app内容
    public final void jumpToMain(Intent intent) {
        // intent must be non-null. Its action, data and component are copied over, and CLEAR_TOP
        // clears any activities above an existing main activity in the task.
        Intent newIntent = new Intent(this, ApplicationDelegateManager.instance.config.mainActivityClass);
        newIntent.setAction(intent.getAction());
        newIntent.setData(intent.getData());
        newIntent.putExtra("originalComponent", intent.getComponent());
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // 传递所有的 extras
        newIntent.putExtra("original_extra", intent.getExtras());
        // Each extra is logged through getString, which yields null for non-string values, so only
        // string extras print their content.
        BaseBundle extras = intent.getExtras();
        Logger2 bundleLogger = BundlePrinter.logger;
        if (extras == null) {
            bundleLogger.debug("bundle is null");
        } else {
            bundleLogger.debug("print bundle");
            for (String key : extras.keySet()) {
                bundleLogger.debug(new StringBuilder().append(key).append(": ").append(extras.getString(key)).toString());
            }
        }
        // 只传递应用内部需要的参数
        String fromUi = intent.getStringExtra("from_ui");
        // Besides the whole bundle under original_extra, these three keys are copied to the top
        // level, each only when present and non-empty.
        if (!TextUtils.isEmpty(fromUi)) {
            newIntent.putExtra("from_ui", fromUi);
        }
        String toFeature = intent.getStringExtra("to_feature");
        if (!TextUtils.isEmpty(toFeature)) {
            newIntent.putExtra("to_feature", toFeature);
        }
        Bundle params = intent.getBundleExtra("params");
        if (params != null) {
            newIntent.putExtra("params", params);
        }

        FeatureJumpHelper.handleIntent(intent);

        startActivity(newIntent);
        // The launch is counted only after the next activity has been started.
        countLaunch();
    }

    // Each launch the landing screen hands on counts once; the checks above read the count.
    public final void countLaunch() {
        // A missing count reads as 0, so the first call stores 1.
        AppPreferences.PREFS.putInt(this, AppPreferences.PREFS.getInt(this, 0, "launch_times") + 1, "launch_times");
    }

    public final void checkConsentAndLoad() {
        if (isConsentChecked) {
            tryShowAppOpenAd();
            return;
        }
        isConsentChecked = true;

        // Consent is skipped only when UMP is disabled and the test-UMP flag is off; analytics and
        // ad loading then start immediately.
        if (!AdConfigHolder.isUmpEnabled(this)) {
            SharedPreferences testPrefs = getSharedPreferences("ad_config", MODE_PRIVATE);
            if (!(testPrefs != null && testPrefs.getBoolean("is_test_ump_enabled", false))) {
                logger.debug("Ads ump is disabled, start loading directly");
                Analytics.getInstance().start();

                AdsManager.getInstance().setHeldActivity(this);
                AdsManager.getInstance().startLoading();

                // Try to preLoad AppOpenAd if necessary even ump is disabled
                tryShowAppOpenAd();
                return;
            }
        }

        Set<String> testDeviceIdSet = null;
        RemoteConfig remoteConfig = RemoteConfig.getInstance();

        // UmpTest holds a list of device ids; a missing entry leaves the set null.
        String[] testDeviceIds = remoteConfig.getStringArray(remoteConfig.getEntry("ads", "UmpTest"), null);
        if (testDeviceIds != null) {
            testDeviceIdSet = new HashSet<>(Arrays.asList(testDeviceIds));
        }

        // Remote UseLastConsentStatus, default true, is copied into th_ump_config before
        // UmpManager runs.
        boolean useLastConsentStatus = RemoteConfig.getInstance().getBoolean("ads", "UseLastConsentStatus", true);
        SharedPreferences umpConfigPrefs = getSharedPreferences("th_ump_config",
                MODE_PRIVATE);
        if (umpConfigPrefs != null) {
            SharedPreferences.Editor editor = umpConfigPrefs.edit();
            editor.putBoolean("use_last_consent_status_enabled", useLastConsentStatus);
            editor.apply();
        }

        boolean isDebugEnabled;
        SharedPreferences testPrefs = getSharedPreferences("ad_config", MODE_PRIVATE);
        // Debug mode is on when the test flag is set, or when this device's Settings.Secure
        // android_id appears in UmpTest.
        if (testPrefs != null && testPrefs.getBoolean("is_test_ump_enabled", false)) {
            isDebugEnabled = true;
        } else {
                isDebugEnabled = testDeviceIdSet != null
                        && testDeviceIdSet.contains(Settings.Secure.getString(getContentResolver(), "android_id"));
        }
        UmpManager.debugEnabled = isDebugEnabled;
        UmpManager.handleUmp(this, new TaggedCallback2(this, 25));
    }

    public final void navigateToNext() {
        Class<?> nextIntentClass;
        ConfigKey configKeyAppPrefs = AppPreferences.PREFS;
        // InitEngine opens only while should_show_init_engine is true and the count is 0. A fresh
        // install has true and 0, so it gets InitEngine, and clearing the flag sends later
        // launches to the main activity.
        if (!configKeyAppPrefs.getBoolean(this, "should_show_init_engine", true) || configKeyAppPrefs.getInt(this, 0, "launch_times") != 0) {
            nextIntentClass = ApplicationDelegateManager.instance.config.mainActivityClass;
        } else {
            nextIntentClass = InitEngineActivity.class;
            configKeyAppPrefs.putBoolean(this, "should_show_init_engine", false);
            configKeyAppPrefs.putBoolean(this, "is_agreement_agreed", true);
            // The install time is stamped in the same branch as the agreement flag, so both are
            // written together on that first path.
            configKeyAppPrefs.putLong(this, "install_time", System.currentTimeMillis());
        }
        Intent intent = new Intent(this, nextIntentClass);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        countLaunch();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        progressBar = (LandingProgressBar) findViewById(R.id.pb_loading);

        launchIntent = getIntent();
        resolveJumpFlag(launchIntent);
        logger.debug("check jump onCreate, isJumpActivity: " + isJumpActivity);
        // Scene by launch count: 0 gives O_FirstOpen, any other count gives O_AppStart.
        SharedPreferences mainPrefs1 = getSharedPreferences("main", MODE_PRIVATE);
        int launchCount1 = (mainPrefs1 != null) ? mainPrefs1.getInt("launch_times", 0) : 0;
        launchScene = (launchCount1 == 0) ? "O_FirstOpen" : "O_AppStart";
        AdsManager.getInstance().notifyAdShowed(AdType.AppOpen, launchScene);

        // 拦截并消耗回退事件
        getOnBackPressedDispatcher()
                .addCallback(this, new LandingBackCallback(true));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces the stored one and re-derives both flags; the consent and ad flow
        // is not restarted here.
        launchIntent = intent;
        resolveJumpFlag(launchIntent);
        logger.debug("check jump onNewIntent, isJumpActivity: " + isJumpActivity);
    }

    @Override
    public final void onPause() {
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        RemoteConfig.ReadyListener remoteConfigListener = this.remoteConfigListener;
        // Removed while paused, so a late onReady cannot start the flow in the background;
        // onResume adds it back if config is still not ready.
        synchronized (remoteConfig.listeners) {
            remoteConfig.listeners.remove(remoteConfigListener);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Ready config starts the flow at once; otherwise the listener calls checkConsentAndLoad
        // when config becomes ready.
        if (RemoteConfig.getInstance().isReady) {
            logger.debug("Remote config is already ready");
            checkConsentAndLoad();
        } else {
            RemoteConfig.getInstance().addListener(remoteConfigListener);
        }
    }
}
