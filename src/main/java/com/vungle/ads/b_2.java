package com.vungle.ads;

import fancy.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;
import app.speedtest.timer.SpeedTestCountdownTimer;
import browser.data.BrowsingHistoryStore;
import browser.data.DownloadController;

/**
 * One task with a target, shared by several screens and stores; the type picks the case, and the
 * target must be the class that case casts it to.
 */
public final class b_2 implements Runnable {
    public final Object target;
    public final int type;

    public b_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 16: {
                // Notification access was granted: the wait dialog closes and the list loads.
                fancy.lib.telsara.ui.activity.TelsaRaMainActivity activity = (fancy.lib.telsara.ui.activity.TelsaRaMainActivity) target;
                androidx.fragment.app.Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("dialog_tag_nc");
                if (dialog instanceof androidx.fragment.app.DialogFragment) {
                    ((androidx.fragment.app.DialogFragment) dialog).dismissAllowingStateLoss();
                }
                ((app.ui.telsara.TelsaRaView) activity.presenterHolder.getPresenter()).showEmpty();
                return;
            }
            case 14:
                // The apps were sorted again: the list starts from the top.
                ((NetworkTrafficMainActivity) target).appsRecyclerView.scrollToPosition(0);
                return;
            case 8: {
                // Reads the year's app usage for the app diary and shows it on the main thread.
                fancy.lib.appdiary.ui.presenter.YearlyAppUsagePresenter presenter = (fancy.lib.appdiary.ui.presenter.YearlyAppUsagePresenter) target;
                presenter.mainHandler.post(new app.task.DispatchRunnable(15, presenter, presenter.usageRecordManager.getYearlyUsage()));
                return;
            }
            case 13:
                // The download countdown ran out: the speed test goes on to the upload phase.
                ((SpeedTestCountdownTimer) target).presenter.speedTestManager.resultListener.onDownloadFinish();
                return;
            case 17:
                // The undo window has passed: the removed history entries go for good.
                ((BrowsingHistoryStore) target).applyPendingRemoves();
                return;
            case 18:
                // The undo window has passed: the removed downloads go for good.
                ((DownloadController) target).applyPendingRemoves();
                return;
            case 23:
                // A video started compressing: the progress notification is posted again, as
                // after each video.
                new app.permissionguide.dispatch.BackgroundTaskRunner(target, 24).run();
                return;
        }
    }
}
