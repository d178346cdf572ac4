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
            case 28: {
                // The manage-tabs screen shows the tabs as they are now.
                WebBrowserManageTabPresenter presenter = (WebBrowserManageTabPresenter) target;
                ManageTabView view = (ManageTabView) presenter.view;
                if (view != null) {
                    view.updateTabs(TabMapper.map(presenter.dataStore.currentTab), presenter.dataStore.getTabs());
                }
                return;
            }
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
                // The rating hint plays again while the dialog is still shown.
                BaseRateStarsDialogFragment fragment = (BaseRateStarsDialogFragment) target;
                if (fragment.isAdded()) {
                    fragment.startAnimation(1);
                }
                return;
            }
            case 14:
                // Developer option: the cloud scan server answered with an error.
                Toast.makeText(((ScanCallbackListener) target).scanner.appContext, "Virus scan server error", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
