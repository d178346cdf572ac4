/*
 * Shows a full-screen native ad as an app-open ad and reports the result to a Callback. A callback
 * object cannot travel in an Intent, so start() stores it in RouterManager under a random id and
 * passes only that id. onCreate looks the callback up, onSaveInstanceState registers it again
 * under the same id, and onDestroy reports dismissal. When the ad is ready, the top bar is put
 * into a loading state and a task is posted after a remotely configured delay. Back presses are
 * swallowed throughout.
 */
package fancy.lib.ads.ui.activity;

import android.app.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.velvotra.core.AdsManager;

import logging.Logger;

import app.debug.AdConfigHolder;

import app.actions.ActionRunnable;
import app.callback.TaggedCallback;
import app.callback.TaggedCallback2;
import app.core2.RemoteConfig;
import app.permission.ui.BaseActivity;
import presenter.PresenterActivity;
import mvp.BasePresenter;
import router.RouterManager;

import fancy.lib.ads.ui.view.NativeAppOpenTopBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.UUID;

public class NativeAppOpenActivity extends BaseActivity<BasePresenter> {

    public static final Logger LOG = new Logger("NativeAppOpenActivity");

    public String callbackId;
    public String sceneId;
    public Callback callback;
    public AdsManager.NativeAdPresenter2 nativeAd;
    public ViewGroup adContainer;
    public ViewGroup placeholderView;
    public NativeAppOpenTopBar topBar;
    public static void start( Activity activity, String sceneId, Callback callback) {

        // A fresh UUID for each launch keeps two pending launches from overwriting each other's
        // callback in RouterManager.
        String callbackId = "native_app_open://callback/" + UUID.randomUUID();

        RouterManager.getInstance().register(callback,callbackId);

        Intent intent = new Intent(activity, NativeAppOpenActivity.class);
        intent.putExtra("scene_id", sceneId);
        intent.putExtra("data_repo_callback_id", callbackId);
        activity.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate with zero animations, so the screen opens without a
        // transition.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_native_app_open);
        initView();

        Intent intent = getIntent();
        sceneId = intent.getStringExtra("scene_id");
        callbackId = intent.getStringExtra("data_repo_callback_id");


        // BackPressCallback consumes every back press, so the back key cannot close this screen.
        this.getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(true));
        RouterManager routerManagerIns = RouterManager.getInstance();
        Object registeredCallback = routerManagerIns.get(callbackId);
        callback = (Callback) registeredCallback;
        // With no registered callback there is nobody to report to, so the screen closes without
        // onFailed. nativeAd stays null, so onDestroy never touches the null callback.
        if (callback == null) {
            finish();
            return;
        }

        AdsManager adsManager = AdsManager.getInstance();
        boolean ready = adsManager.isBannerLoaderReady();
        if (ready) {
            TaggedCallback2 listener = new TaggedCallback2(this, 17);
            nativeAd = adsManager.createNativeAdPresenter(listener);

            NativeAppOpenTopBar topBar = this.topBar;
            Logger adLog = AdConfigHolder.LOG;
            RemoteConfig mgr = RemoteConfig.getInstance();
            // postDelayed below treats this value as milliseconds, so a value of 3000 means three
            // seconds.
            long duration = mgr.getLong(3000L, "ads","NativeAppOpenLoadingDuration");
            // Puts the top bar into its loading state: progress shown, continue text hidden, next
            // icon removed and finished cleared.
            topBar.continueText.setVisibility(View.INVISIBLE);
            topBar.progressBar.setVisibility(View.VISIBLE);
            topBar.nextIcon.setVisibility(View.GONE);
            topBar.finished = false;

            ActionRunnable finishTask = new ActionRunnable(topBar,14);
            topBar.postDelayed(finishTask,duration);

            // onShown fires as soon as the presenter exists and the task is scheduled, not after
            // the delay ends.
            callback.onShown();
            return;
        } else {
            LOG.warn("Native ad is not ready, finish directly");
            // finish() runs before onFailed. Because nativeAd stays null, onDestroy will not also
            // call onDismiss.
            this.finish();
            callback.onFailed();
            return;
        }
    }

    @Override
    public final void onDestroy() {

        // The null check means onDismiss fires only for launches that created a presenter; nulling
        // the field drops the destroyed presenter.
        if ((this.nativeAd) != null) {
            nativeAd.destroy();
            nativeAd = null;
            this.callback.onDismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        RouterManager routerManager = RouterManager.getInstance();
        String callbackId = this.callbackId;
        Callback callback = this.callback;
        // The callback is registered again under the same id, so an instance recreated from saved
        // state finds it in onCreate.
        routerManager.register(callback, callbackId);
        super.onSaveInstanceState(outState);
    }

    /**
     * Must run before topBar is used in onCreate. It caches the ad container and placeholder views
     * and hooks up the top bar's callback.
     */
    private void initView() {

        ViewGroup adAreaView = (ViewGroup) findViewById(R.id.v_ad_area);
        adContainer = (ViewGroup) adAreaView.findViewById(R.id.ll_ad_container);
        placeholderView = (ViewGroup) adAreaView.findViewById(R.id.rl_native_ad_placeholder_5);

        topBar = findViewById(R.id.top_bar);
        topBar.setCallback(new TaggedCallback(this, 12));
    }

    public interface Callback {
        void onFailed();

        void onShown();

        void onDismiss();
    }
}
