/*
 * Full-screen boost animation shown for a game app passed in the intent. startAnimations shows the
 * boosting view, then runs a looping spin on the scan image, a looping shake on the app icon and a
 * 2-second progress animator. The progress animator's update and end listeners drive the
 * percentage and the change to the guarded state. onResume shows the guarded view with the minutes
 * passed since startTime whenever guardedState is set. finish is routed through an interstitial
 * ad, and the back press and onDestroy remove listeners and cancel every animator so that none of
 * their callbacks run after teardown.
 */
package fancy.lib.gameassistant.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import logging.Logger2;

import app.handlers.ClickListener;

import app.ui.listeners.AnimatorUpdateHandler;
import app.ui.listeners.SelmeMexAnimEndListener;

import task.GameAppsAsyncTask;

import app.permission.ui.BaseActivity;

import mvp.BasePresenter;

import ads.AdType;

import com.velvotra.core.AdsManager;

import ads.InterstitialAdHelper;

import fancy.lib.gameassistant.model.GameApp;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public class SelmeMexAnimActivity extends BaseActivity<BasePresenter> {
    public static final Logger2 logger = new Logger2("SelmeMexAnimActivity");
    public AnimatorSet animatorSet;
    public ImageView appImage;
    public View boostingView;
    public GameApp gameApp;
    public View guardedView;
    /**
     * Cancelled and detached in onDestroy; this file never assigns it.
     */
    public GameAppsAsyncTask loadTask;
    public TextView minValueText;
    public TextView percentageText;
    public ImageView scanImage;
    public ObjectAnimator rotateAnimator = null;
    public ValueAnimator progressAnimator = null;
    /**
     * Read in onResume to count the minutes shown in the guarded view.
     */
    public long startTime = 0;
    /**
     * When true, onResume shows the guarded view instead of the boosting view. onNewIntent resets
     * it to false.
     */
    public boolean guardedState = false;

    /**
     * Safe to call again, as onNewIntent does: each earlier animator is cancelled before a new one
     * replaces it, so spins and shakes do not stack.
     */
    public final void startAnimations() {
        this.boostingView.setVisibility(View.VISIBLE);
        this.guardedView.setVisibility(View.GONE);
        ObjectAnimator objectAnimator = this.rotateAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        this.rotateAnimator = ObjectAnimator.ofFloat(this.scanImage, View.ROTATION, 0.0f, 360.0f);
        this.rotateAnimator.setInterpolator(new LinearInterpolator());
        this.rotateAnimator.setDuration(1000L);
        // A repeat count of -1 is ValueAnimator.INFINITE, so the spin loops, one turn per second,
        // until it is cancelled.
        this.rotateAnimator.setRepeatCount(-1);
        this.rotateAnimator.start();
        if (this.animatorSet != null) {
            this.animatorSet.cancel();
        }
        if (this.progressAnimator != null) {
            // Listeners are removed before cancel because cancel also triggers onAnimationEnd,
            // which would otherwise run the end listener for an interrupted run.
            this.progressAnimator.removeAllUpdateListeners();
            this.progressAnimator.removeAllListeners();
            this.progressAnimator.cancel();
        }
        this.animatorSet = new AnimatorSet();
        // Shakes the app icon while boosting.
        ValueAnimator shakeX = ObjectAnimator.ofFloat(this.appImage, View.TRANSLATION_X, 0.0f, 8.0f, -8.0f, 4.0f, -3.0f, 4.0f);
        shakeX.setRepeatCount(-1);
        ValueAnimator shakeY = ObjectAnimator.ofFloat(this.appImage, View.TRANSLATION_Y, 0.0f, 8.0f, 4.0f, -6.0f, 5.0f, -4.0f);
        shakeY.setRepeatCount(-1);
        this.animatorSet.playTogether(shakeX, shakeY);
        // An AnimatorSet duration applies to each child, so each shake pass takes 500 ms and
        // repeats forever.
        this.animatorSet.setDuration(500L);
        this.animatorSet.start();
        // Runs from 0 to 1 over 2000 ms. AnimatorUpdateHandler receives each frame, and
        // SelmeMexAnimEndListener handles the end.
        this.progressAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.progressAnimator.addUpdateListener(new AnimatorUpdateHandler(this, 0));
        this.progressAnimator.addListener(new SelmeMexAnimEndListener(this));
        this.progressAnimator.setDuration(2000L);
        this.progressAnimator.start();
    }

    @Override
    public final void finish() {
        // The actual close happens in finishActivity, which runs after the interstitial either
        // shows or fails to show. The early finish call in onCreate takes this path too.
        InterstitialAdHelper.showInterstitialAd(this, "I_GameBoost", new InterstitialAdHelper.InterstitialAdCallback() {
            @Override
            public final void onAdShowed(Activity activity) {
                SelmeMexAnimActivity.this.finishActivity();
            }

            @Override
            public final void onAdFailedToShow(Activity activity, String message) {
                SelmeMexAnimActivity.this.finishActivity();
            }
        });
    }

    @Override
    public final void onBackPressed() {
        // All listeners are stripped before each cancel, so cancelling does not fire the end
        // listener and move the screen into the guarded state while it is closing.
        ObjectAnimator objectAnimator = this.rotateAnimator;
        if (objectAnimator != null) {
            objectAnimator.removeAllListeners();
            this.rotateAnimator.cancel();
        }
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            this.animatorSet.cancel();
        }
        ValueAnimator valueAnimator = this.progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
            this.progressAnimator.removeAllListeners();
            this.progressAnimator.cancel();
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before the content view
        // is set.
        requestWindowFeature(1);
        super.onCreate(bundle);
        setContentView(R.layout.activity_game_boost_anim);
        AdsManager.getInstance().notifyAdShowed(AdType.Interstitial, "I_GameBoost");
        // Without a game app in the intent, there is nothing to animate, so the screen closes at
        // once.
        GameApp gameApp = (GameApp) getIntent().getParcelableExtra("start_game_app");
        this.gameApp = gameApp;
        if (gameApp == null) {
            finish();
            return;
        }
        findViewById(R.id.btn_close).setOnClickListener(new ClickListener(this, 21));
        this.minValueText = (TextView) findViewById(R.id.tv_min_value);
        this.boostingView = findViewById(R.id.v_boosting);
        this.guardedView = findViewById(R.id.v_guarded_state);
        this.scanImage = (ImageView) findViewById(R.id.iv_scan);
        this.appImage = (ImageView) findViewById(R.id.iv_app);
        this.percentageText = (TextView) findViewById(R.id.tv_percentage);
        // Glide loads the GameApp itself as the model, and GameApp hashes its package name into
        // the cache key.
        com.bumptech.glide.Glide.with(this).load(this.gameApp).into(this.appImage);
        new Handler();
        startAnimations();
    }

    @Override
    public final void onDestroy() {
        ObjectAnimator objectAnimator = this.rotateAnimator;
        if (objectAnimator != null) {
            objectAnimator.removeAllListeners();
            this.rotateAnimator.cancel();
        }
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            this.animatorSet.cancel();
        }
        ValueAnimator valueAnimator = this.progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
            this.progressAnimator.removeAllListeners();
            this.progressAnimator.cancel();
        }
        // The task is cancelled and its listener cleared so that a late result cannot reach this
        // destroyed activity.
        GameAppsAsyncTask task = this.loadTask;
        if (task != null) {
            task.cancel(true);
            this.loadTask.listener = null;
            this.loadTask = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent with no game app leaves the current screen unchanged. A new game resets the
        // guarded state and restarts the animations.
        GameApp gameApp = (GameApp) intent.getParcelableExtra("start_game_app");
        this.gameApp = gameApp;
        if (gameApp != null) {
            this.guardedState = false;
            com.bumptech.glide.Glide.with(this).load(this.gameApp).into(this.appImage);
            startAnimations();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.guardedState) {
            this.boostingView.setVisibility(View.GONE);
            this.guardedView.setVisibility(View.VISIBLE);
            // Minutes since the boost finished, at least one.
            int currentTimeMillis = (int) ((System.currentTimeMillis() - this.startTime) / 60000);
            // Integer division truncates the minutes: 150,000 ms gives 2, and 30,000 ms gives 0,
            // which is raised to 1.
            if (currentTimeMillis < 1) {
                currentTimeMillis = 1;
            }
            this.minValueText.setText(String.valueOf(currentTimeMillis));
        }
    }
}
