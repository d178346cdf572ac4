/*
 * Shows a native ad as a full-screen interstitial and reports failure, display and dismissal to a
 * Callback. The callback travels through RouterManager under a random id carried in the Intent.
 * onCreate resolves the callback, creates the ad presenter only when AdsManager reports ready, and
 * reports onShown straight away. onDestroy reports onDismiss for launches that got a presenter.
 * Back presses close the screen only once canClose is true, and onSaveInstanceState registers the
 * callback again so a recreated instance can find it.
 */
package fancy.lib.ads.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import com.velvotra.core.AdsManager;

import logging.Logger;

import fancy.lib.ads.ui.view.CountDownProgressButton;

import app.ads.nativead.NativeInterstitialClickListener;
import app.callback.MultiActionCallback;
import app.permission.ui.BaseActivity;
import mvp.BasePresenter;
import router.RouterManager;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.UUID;

public class NativeInterstitialActivity extends BaseActivity<BasePresenter> {
    /**
     * False by default, so back presses are ignored until something sets it to true.
     */
    public boolean canClose;

    public Callback callback;
    public AdsManager.NativeAdPresenter2 nativeAd;
    public ViewGroup adContainer;
    public ViewGroup placeholderView;
    public CountDownProgressButton closeButton;
    public String callbackId;
    public String sceneId;

    public static final Logger LOG = new Logger("NativeInterstitialActivity");
    public static void start(Activity activity, String sceneId, Callback callback) {
        // A random id for each launch keeps concurrent launches from sharing a RouterManager
        // entry.
        String callbackId = "native_interstitial://callback/" + UUID.randomUUID();
        RouterManager.getInstance().register(callback, callbackId);
        Intent intent = new Intent(activity, NativeInterstitialActivity.class);
        intent.putExtra("scene_id", sceneId);
        intent.putExtra("data_repo_callback_id", callbackId);
        activity.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_native_interstitial);
        View adAreaView = findViewById(R.id.v_ad_area);
        adContainer = adAreaView.findViewById(R.id.ll_ad_container);
        placeholderView = adAreaView.findViewById(R.id.rl_native_ad_placeholder_5);
        closeButton = findViewById(R.id.btn_close);

        closeButton.setCallback(new NativeInterstitialClickListener(this));
        Intent intent = this.getIntent();
        this.sceneId = intent.getStringExtra("scene_id");
        this.callbackId = intent.getStringExtra("data_repo_callback_id");

        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // canClose is read at press time, so a press made before it becomes true does
                // nothing.
                if (canClose) {
                    finish();
                }

            }
        });

        RouterManager instance = RouterManager.getInstance();
        Object callback = instance.get(this.callbackId);
        this.callback = (Callback) callback;
        // Without a callback the screen closes silently; nativeAd stays null, so onDestroy skips
        // onDismiss.
        if (this.callback == null) {
            this.finish();
            return;
        } else {
            AdsManager adsManager = AdsManager.getInstance();
            boolean isReady = adsManager.isBannerLoaderReady();
            if (isReady) {
                MultiActionCallback listener = new MultiActionCallback(this, 20);
                this.nativeAd = adsManager.createNativeAdPresenter(listener);
                // onShown is reported right after the presenter is created; unlike the app-open
                // screen, no delay is scheduled here.
                this.callback.onShown();
                return;
            } else {
                LOG.warn("Native ad is not ready, finish directly");
                // Finishes first, then reports failure. onDismiss will not follow, because no
                // presenter was created.
                this.finish();
                Callback callback2 = this.callback;
                callback2.onFailed();
                return;
            }
        }
    }


    @Override
    public final void onDestroy() {
        // A presenter exists only for launches that reported onShown, so each such launch gets
        // exactly one onDismiss here.
        if ((this.nativeAd) != null) {
            nativeAd.destroy();
            nativeAd = null;
            this.callback.onDismiss();
        }

        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        RouterManager instance = RouterManager.getInstance();
        String callbackId = this.callbackId;
        Callback callback = this.callback;
        // Registering again under the same id lets a recreated instance resolve the callback in
        // onCreate.
        instance.register(callback, callbackId);

        super.onSaveInstanceState(outState);
    }

    public interface Callback {
        void onFailed();

        void onShown();

        void onDismiss();
    }
}
