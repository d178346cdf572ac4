package com.ironsource;

import fancy.lib.oblebex.ui.presenter.WebBrowserManageTabPresenter;
import browsercontract.ManageTabView;
import browser.data.TabMapper;
import app.speedtest.timer.SpeedTestCountdownTimerAlt;
import android.widget.Toast;

import antivirus.ScanCallbackListener;

import com.welvelix.common.ui.dialog.BaseRateStarsDialogFragment;

/**
 * One task with a target, shared by several screens and trackers; the type picks the case, and
 * the target must be the class that case casts it to.
 */
public final class gx_2 implements Runnable {
    public final Object target;
    public final int type;

    public gx_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 24: {
                // Notification access is still off: the wait dialog closes.
                fancy.lib.telsara.ui.activity.TelsaRaMainActivity activity = (fancy.lib.telsara.ui.activity.TelsaRaMainActivity) target;
                androidx.fragment.app.Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("dialog_tag_nc");
                if (dialog instanceof androidx.fragment.app.DialogFragment) {
                    ((androidx.fragment.app.DialogFragment) dialog).dismissAllowingStateLoss();
                }
                return;
            }
            case 25: {
                // The guide's stars twinkle, each on its own phase, until the screen is destroyed.
                fancy.lib.telsara.ui.view.ShiningStarView view = (fancy.lib.telsara.ui.view.ShiningStarView) target;
                view.animator = android.animation.ValueAnimator.ofFloat(0.0f, 1.0f);
                view.animator.setDuration(1500L);
                view.animator.setRepeatCount(android.animation.ValueAnimator.INFINITE);
                view.animator.addUpdateListener(animation -> {
                    for (int i = 0; i < view.stars.size(); i++) {
                        float phase = (animation.getAnimatedFraction() + i / 8.0f) % 1.0f;
                        view.stars.get(i).alpha = 255.0f * (1.0f - Math.abs(phase * 2.0f - 1.0f));
                        view.stars.get(i).scale = 0.5f + view.stars.get(i).alpha / 510.0f;
                    }
                    view.invalidate();
                });
                view.animator.start();
                return;
            }
            case 26: {
                // The photo compress result has shown: the task result page follows, after the
                // interstitial when one shows.
                fancy.lib.jalrivia.ui.activity.PhotoCompressingActivity activity = (fancy.lib.jalrivia.ui.activity.PhotoCompressingActivity) target;
                activity.isResultAnimating = false;
                activity.showInterstitialAdThen(activity::onDelayedResume);
                return;
            }
            case 28: {
                // The manage-tabs screen shows the tabs as they are now.
                WebBrowserManageTabPresenter presenter = (WebBrowserManageTabPresenter) target;
                ManageTabView view = (ManageTabView) presenter.view;
                if (view != null) {
                    view.updateTabs(TabMapper.map(presenter.dataStore.currentTab), presenter.dataStore.getTabs());
                }
                return;
            }
            case 20: {
                // The first row of the engine screen: the device it runs on.
                fancy.lib.main.ui.activity.InitEngineActivity engine = (fancy.lib.main.ui.activity.InitEngineActivity) target;
                engine.addInfoRow(engine.getString(fancyoptimizer.clean.security.battery.phonemaster.R.string.title_device_info), android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL);
                return;
            }
            case 19:
                // No app open ad: the landing screen closes onto the screen the user left.
                ((fancy.lib.main.ui.activity.BackToFrontLandingActivity) target).finishAfterAd();
                return;
            case 16: {
                // The OK icon moves onto the result icon while the cover fades; then the result icon shows.
                app.recommend.ResultFragment fragment = (app.recommend.ResultFragment) target;
                int[] from = new int[2];
                int[] to = new int[2];
                fragment.transitionOk.getLocationInWindow(from);
                fragment.resultIcon.getLocationInWindow(to);
                fragment.transitionBg.animate().alpha(0f).setDuration(500L);
                fragment.transitionOk.animate().translationYBy(to[1] - from[1]).setDuration(500L).withEndAction(() -> {
                    fragment.resultIcon.setVisibility(android.view.View.VISIBLE);
                    fragment.transitionOk.setVisibility(android.view.View.GONE);
                    fragment.transitionBg.setVisibility(android.view.View.GONE);
                    fragment.animating = false;
                });
                return;
            }
            case 23:
                // The upload countdown ran out: the speed test ends.
                ((SpeedTestCountdownTimerAlt) target).presenter.speedTestManager.resultListener.onUploadFinish();
                return;
            case 5: {
                // A second after the rating hint ended, its stars clear (unless the user rated in
                // the meantime) and the button takes presses again.
                BaseRateStarsDialogFragment fragment = (BaseRateStarsDialogFragment) target;
                if (fragment.animationStarted) {
                    fragment.ratingBar.setRating(0);
                    fragment.animationStarted = false;
                }
                return;
            }
            case 13: {
                // The antivirus scan began: its risk checks run first.
                antivirus.VirusScanner.Listener listener = ((antivirus.VirusScanner) target).listener;
                if (listener != null) {
                    listener.onScanStarted();
                }
                return;
            }
            case 7:
                // The product details query failed: the upgrade screen learns that prices could not load.
                new app.core2.TaskDispatcher(target, 3).run();
                return;
            case 29:
                // The tab's saved back-forward list could not be read: the callback learns that
                // nothing was restored.
                ((java.util.function.Consumer<Boolean>) target).accept(false);
                return;
            case 14:
                // Developer option: the cloud scan server answered with an error.
                Toast.makeText(((ScanCallbackListener) target).scanner.appContext, "Virus scan server error", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
