/*
 * Base for task activities that show interstitial ads at two points: before the task result and on
 * exit. showInterstitialAdThen checks the remote flag ShowInterstitialAdBeforeTaskResult. If no ad
 * is shown, it runs the callback at once. If one is shown, it sets pendingResume and finishAfterAd
 * instead, so the next onPostResume calls onDelayedResume and the exit later finishes without
 * another ad. showFragmentWithDelay adds a ResultFragment either now or through
 * ShowFragmentRunnable. Back presses and the fragment's transition end both lead to
 * onTransitionFinished.
 */
package app.permission.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.recommend.ResultFragment;

import common.CrashReporter;

import logging.Logger2;

import android.util.Pair;

import ads.AdPresenterInfo;

import mvp.BasePresenter;

import ads.InterstitialAdHelper;

import app.core2.RemoteConfig;

public abstract class BaseInterstitialActivity<P extends BasePresenter> extends BaseActivity<P> implements ResultFragment.TransitionListener {
    public static final Logger2 LOG = Logger2.getLogger(BaseInterstitialActivity.class);
    /**
     * Set once a ResultFragment is added. While it is null, back presses behave normally.
     */
    public ResultFragment adFragment;
    public boolean finishAfterAd = false;
    /**
     * Runs delayed fragment adds. onDestroy empties its queue, so no add fires after destruction.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean pendingResume = false;

    public interface Callback {
        void onComplete();
    }

    public abstract String getFinishAdPlacement();

    public abstract String getTaskResultAdPlacement();

    public abstract void onDelayedResume();

    @Override
    public void onBackPressed() {
        ResultFragment resultFragment = this.adFragment;
        if (resultFragment == null) {
            super.onBackPressed();
        } else if (!resultFragment.animating) {
            onTransitionFinished();
        }
    }

    @Override
    public final void onTransitionFinished() {
        // True only after a task-result ad was shown, and then the exit skips its ad. Otherwise
        // both outcomes of the exit ad finish the activity.
        if (this.finishAfterAd) {
            finish();
        } else {
            InterstitialAdHelper.showAd(this, getFinishAdPlacement(), new InterstitialAdHelper.InterstitialAdCallback() {
                @Override
                public final void onAdNotShown(Activity activity) {
                    BaseInterstitialActivity.this.finish();
                }

                @Override
                public final void onAdShown(Activity activity, String placement) {
                    BaseInterstitialActivity.this.finish();
                }
            });
        }
    }

    public final void showFragmentWithDelay(int type, int containerId, Pair configParam, AdPresenterInfo callback, ImageView imageView, int delayMillis) {
        // Zero or negative adds immediately. For example, 0 adds now, while 500 posts
        // ShowFragmentRunnable to run 500 ms later.
        if (delayMillis <= 0) {
            this.adFragment = ResultFragment.newInstance(type, configParam, callback, imageView);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            try {
                transaction.add(containerId, this.adFragment, (String) null);
                // commitAllowingStateLoss lets the add go through even after state was saved, at
                // the cost of not being restored.
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
                LOG.error((String) null, e);
                CrashReporter.getInstance().report(e);
            }
        } else {
            this.mainHandler.postDelayed(new ShowFragmentRunnable(this, type, configParam, callback, imageView, containerId), (long) delayMillis);
        }
    }

    public final void showInterstitialAdThen(final Callback callback) {
        if (RemoteConfig.getInstance().getBoolean("app", "ShowInterstitialAdBeforeTaskResult", true)) {
            InterstitialAdHelper.showAd(this, getTaskResultAdPlacement(), new InterstitialAdHelper.InterstitialAdCallback() {
                @Override
                public final void onAdNotShown(Activity activity) {
                    if (callback != null) {
                        callback.onComplete();
                    }
                }

                @Override
                public final void onAdShown(Activity activity, String placement) {
                    BaseInterstitialActivity baseInterstitialActivity = BaseInterstitialActivity.this;
                    // The callback is not run on this path. onDelayedResume takes over on the next
                    // onPostResume.
                    baseInterstitialActivity.pendingResume = true;
                    baseInterstitialActivity.finishAfterAd = true;
                }
            });
            return;
        }
        LOG.debug("Should not show interstitial ad before task result page");
        callback.onComplete();
    }

    @Override
    protected void onDestroy() {
        if (this.adFragment != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.remove(this.adFragment);
            transaction.commitAllowingStateLoss();
            this.adFragment = null;
        }
        this.mainHandler.removeCallbacksAndMessages((Object) null);
        super.onDestroy();
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Read and cleared before the hook, so onDelayedResume fires once per shown ad, not on
        // every resume.
        boolean resumePending = this.pendingResume;
        this.pendingResume = false;
        if (resumePending) {
            onDelayedResume();
        }
    }
}
