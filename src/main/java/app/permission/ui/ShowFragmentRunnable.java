/*
 * Deferred form of the immediate branch in BaseInterstitialActivity.showFragmentWithDelay. It
 * stores the arguments; when run from the activity's main handler, it creates a ResultFragment,
 * records it in adFragment, and adds it to the given container. Exceptions from adding or
 * committing are logged and reported to CrashReporter instead of propagating.
 */
package app.permission.ui;

import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.recommend.ResultFragment;

import common.CrashReporter;

import android.util.Pair;

import ads.AdPresenterInfo;

public final class ShowFragmentRunnable implements Runnable {
    public final BaseInterstitialActivity activity;
    public final AdPresenterInfo callback;
    public final int containerId;
    public final Pair configParam;
    public final ImageView imageView;
    public final int type;

    public ShowFragmentRunnable(BaseInterstitialActivity baseInterstitialActivity, int type, Pair configParam, AdPresenterInfo callback, ImageView imageView, int containerId) {
        this.activity = baseInterstitialActivity;
        this.type = type;
        this.configParam = configParam;
        this.callback = callback;
        this.imageView = imageView;
        this.containerId = containerId;
    }

    @Override
    public final void run() {
        int containerId = this.containerId;
        BaseInterstitialActivity baseInterstitialActivity = this.activity;
        // A finishing activity skips the add entirely, leaving adFragment as it was.
        if (!baseInterstitialActivity.isFinishing()) {
            baseInterstitialActivity.adFragment = ResultFragment.newInstance(this.type, this.configParam, this.callback, this.imageView);
            FragmentManager supportFragmentManager = baseInterstitialActivity.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            try {
                transaction.add(containerId, baseInterstitialActivity.adFragment, (String) null);
                // Allows state loss because the delayed run may land after the activity saved its
                // state.
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
                BaseInterstitialActivity.LOG.error((String) null, e);
                CrashReporter.getInstance().report(e);
            }
        }
    }
}
