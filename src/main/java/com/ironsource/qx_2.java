package com.ironsource;

import fancy.lib.oblebex.ui.presenter.WebBrowserDownloadsPresenter;
import contract.DownloadsView;
import fancy.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;
import android.animation.ObjectAnimator;
import android.app.Activity;

import fancy.lib.screenshotclean.ui.presenter.ScreenshotRecycleBinPresenter;
import fancy.lib.telsara.ui.view.GraffitiEndListener;
import nv.ScreenshotRecycleBinViewContract;
import speedtestcontract.SpeedTestView;
import fancy.lib.telsara.ui.view.GraffitiView;

/**
 * One task with a target, shared by several screens; the type picks the case, and the target
 * must be the class that case casts it to.
 */
public final class qx_2 implements Runnable {
    public final Object target;
    public final int type;

    public qx_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 24: {
                // The downloads list is read again and shown.
                WebBrowserDownloadsPresenter presenter = (WebBrowserDownloadsPresenter) target;
                java.util.ArrayList<browsermodel.DownloadEntry> entries = presenter.downloadManager.queryEntries();
                presenter.handler.post(() -> {
                    DownloadsView view = (DownloadsView) presenter.view;
                    if (view != null) {
                        view.setDownloadItems(entries);
                    }
                });
                return;
            }
            case 20:
                // The apps were sorted again: the list starts from the top.
                ((NetworkTrafficMainActivity) target).appsRecyclerView.scrollToPosition(0);
                return;
            case 12: {
                // The antivirus app scan is done: the files are scanned next.
                antivirus.VirusScanner scanner = (antivirus.VirusScanner) target;
                if (scanner.listener != null) {
                    scanner.listener.onFileScanStarted(scanner.threatList.size());
                }
                return;
            }
            case 13: {
                // The scan result is shown: the scan page gives way to the list, and settings open.
                fancy.lib.antivirus.ui.activity.AntivirusMainActivity activity = (fancy.lib.antivirus.ui.activity.AntivirusMainActivity) target;
                if (activity.scanIconRotationAnimator != null) {
                    activity.scanIconRotationAnimator.cancel();
                }
                activity.flipper.showNext();
                activity.settingsMenuAction.visible = true;
                activity.titleBar.refresh();
                return;
            }
            case 14: {
                // Reads today's app usage for the app diary and shows it on the main thread.
                fancy.lib.appdiary.ui.presenter.TodayAppUsagePresenter presenter = (fancy.lib.appdiary.ui.presenter.TodayAppUsagePresenter) target;
                presenter.mainHandler.post(new app.actions.ActionRunnable2(18, presenter, presenter.usageRecordManager.getTodayUsage()));
                return;
            }
            case 18: {
                // A row of the engine screen: the processor's cores.
                fancy.lib.main.ui.activity.InitEngineActivity engine = (fancy.lib.main.ui.activity.InitEngineActivity) target;
                engine.addInfoRow(engine.getString(fancyoptimizer.clean.security.battery.phonemaster.R.string.cpu), Runtime.getRuntime().availableProcessors() + " " + engine.getString(fancyoptimizer.clean.security.battery.phonemaster.R.string.text_cpu_cores));
                return;
            }
            case 17: {
                // The transition starts: the white cover and the OK icon show where the task screen had it.
                app.recommend.ResultFragment fragment = (app.recommend.ResultFragment) target;
                fragment.animating = true;
                fragment.transitionBg.setVisibility(android.view.View.VISIBLE);
                fragment.transitionOk.setVisibility(android.view.View.VISIBLE);
                return;
            }
            case 19:
                // The speed test's trace ended without an answer: no address or country is known.
                ((SpeedTestView) target).showNetworkInfo(null, null);
                return;
            case 21:
                // The guide's button closes the guide.
                ((Activity) target).finish();
                return;
            case 23: {
                // Empties the screenshot recycle bin off the main thread, then reloads it.
                ScreenshotRecycleBinPresenter presenter = (ScreenshotRecycleBinPresenter) target;
                int count = presenter.cache.emptyRecycleBin();
                presenter.handler.post(() -> {
                    ScreenshotRecycleBinViewContract view = (ScreenshotRecycleBinViewContract) presenter.view;
                    if (view != null) {
                        view.onDeleteComplete(count);
                        presenter.refresh();
                    }
                });
                return;
            }
            case 22: {
                // The graffiti line draws itself in; its end hands over to the screen.
                GraffitiView view = (GraffitiView) target;
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, "phase", 0f, 1f);
                animator.setDuration(1000L);
                animator.addListener(new GraffitiEndListener(view));
                animator.start();
                return;
            }
            case 28: {
                // Lists the device's videos off the main thread and shows them on it.
                fancy.lib.videocompress.ui.presenter.VideoListPresenter presenter = (fancy.lib.videocompress.ui.presenter.VideoListPresenter) target;
                videocompress.work.VideoCompressController manager = presenter.manager;
                if (manager == null) {
                    return;
                }
                presenter.handler.post(new fancy.lib.videocompress.ui.activity.UiTaskRunnable(2, presenter, manager.queryAllItems()));
                return;
            }
            case 27: {
                // The new foreground views show the last known network speeds at once.
                fancy.lib.toolbar.service.ToolbarService service = (fancy.lib.toolbar.service.ToolbarService) target;
                toolbarviews.NotificationViewCache cache = toolbarviews.NotificationViewCache.getInstance(service);
                netspeed.SpeedInfo speed = new netspeed.SpeedInfo(fancy.lib.toolbar.service.ToolbarService.sUploadSpeed, fancy.lib.toolbar.service.ToolbarService.sDownloadSpeed);
                cache.updateSpeed(cache.collapsedViews, speed);
                cache.updateSpeed(cache.expandedViews, speed);
                service.getNotificationManager().notify(180702, service.notification);
                return;
            }
        }
    }
}
