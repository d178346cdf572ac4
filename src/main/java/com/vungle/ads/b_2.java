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
            case 15:
                // The notification cleaner guide's open button starts flashing.
                ((fancy.lib.telsara.ui.activity.TelsaRaGuideActivity) target).openCleanButton.setFlashEnabled(true);
                return;
            case 16: {
                // Notification access was granted: the wait dialog closes and the list loads.
                fancy.lib.telsara.ui.activity.TelsaRaMainActivity activity = (fancy.lib.telsara.ui.activity.TelsaRaMainActivity) target;
                androidx.fragment.app.Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("dialog_tag_nc");
                if (dialog instanceof androidx.fragment.app.DialogFragment) {
                    ((androidx.fragment.app.DialogFragment) dialog).dismissAllowingStateLoss();
                }
                ((fancy.lib.telsara.ui.presenter.TelsaRaMainPresenter) activity.presenterHolder.getPresenter()).loadJunkNotifications();
                return;
            }
            case 14:
                // The apps were sorted again: the list starts from the top.
                ((NetworkTrafficMainActivity) target).appsRecyclerView.scrollToPosition(0);
                return;
            case 4: {
                // The antivirus scan is over: its result goes to the screen.
                antivirus.VirusScanner scanner = (antivirus.VirusScanner) target;
                if (scanner.listener != null) {
                    scanner.listener.onScanFinished(scanner.scanResults);
                }
                return;
            }
            case 5: {
                // No threats are left: the interstitial first, then the result page.
                fancy.lib.antivirus.ui.activity.AntivirusMainActivity activity = (fancy.lib.antivirus.ui.activity.AntivirusMainActivity) target;
                activity.showInterstitialAdThen(activity::onDelayedResume);
                return;
            }
            case 8: {
                // Reads the year's app usage for the app diary and shows it on the main thread.
                fancy.lib.appdiary.ui.presenter.YearlyAppUsagePresenter presenter = (fancy.lib.appdiary.ui.presenter.YearlyAppUsagePresenter) target;
                presenter.mainHandler.post(new app.task.DispatchRunnable(15, presenter, presenter.usageRecordManager.getYearlyUsage()));
                return;
            }
            case 12: {
                // A row of the engine screen: the memory in use out of the total.
                fancy.lib.main.ui.activity.InitEngineActivity engine = (fancy.lib.main.ui.activity.InitEngineActivity) target;
                android.app.ActivityManager.MemoryInfo memory = new android.app.ActivityManager.MemoryInfo();
                ((android.app.ActivityManager) engine.getSystemService(android.content.Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
                engine.addInfoRow(engine.getString(fancyoptimizer.clean.security.battery.phonemaster.R.string.text_ram),
                        android.text.format.Formatter.formatShortFileSize(engine, memory.totalMem - memory.availMem) + " / " + android.text.format.Formatter.formatShortFileSize(engine, memory.totalMem));
                return;
            }
            case 9:
                // The big files scan animation has run its minimum time: the scan view shows.
                ((fancy.lib.bigfiles.ui.activity.ScanBigFilesActivity) target).setScanState(2);
                return;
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
            case 19:
                // The browser's closing animation has ended: the browser closes.
                ((app.ui.callback.DelayedAnimationListener) target).activity.finish();
                return;
            case 25: {
                // The size text came after the first snapshot: the storage preview is drawn again.
                fancy.lib.widget.view.StorageUsageWidgetView preview = ((app.widget.WidgetLayoutListener) target).activity.storageUsageWidgetView;
                android.view.View content = preview.contentView;
                content.measure(android.view.View.MeasureSpec.makeMeasureSpec(preview.previewImageView.getMeasuredWidth(), 1073741824), android.view.View.MeasureSpec.makeMeasureSpec(preview.previewImageView.getMeasuredHeight(), 1073741824));
                content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
                content.buildDrawingCache();
                preview.previewImageView.setImageBitmap(content.getDrawingCache());
                return;
            }
            case 20: {
                // Reads the bookmarks, newest first, but those waiting to be removed, and shows
                // them on the main thread.
                fancy.lib.oblebex.ui.presenter.WebBrowserBookmarkPresenter presenter = (fancy.lib.oblebex.ui.presenter.WebBrowserBookmarkPresenter) target;
                java.util.ArrayList<fancy.lib.oblebex.model.BookmarkInfo> bookmarks = new java.util.ArrayList<>();
                try (android.database.Cursor cursor = ((database.DatabaseOpenHelper) presenter.bookmarkCache.dbHelper.openHelper).getReadableDatabase().query("web_url",
                        new String[]{"_id", "create_time_utc", "last_visit_time_utc", "url", "title"}, null, null, null, null, "create_time_utc DESC")) {
                    while (cursor.moveToNext()) {
                        if (!presenter.bookmarkCache.pendingRemoveIds.contains(cursor.getLong(0))) {
                            bookmarks.add(new fancy.lib.oblebex.model.BookmarkInfo(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2), cursor.getString(3), cursor.getString(4)));
                        }
                    }
                }
                presenter.handler.post(new com.unity3d.services.ads.gmascar.managers.SwitchDispatchRunnable(9, presenter, bookmarks));
                return;
            }
            case 21:
                // A tab was closed: the browser shows the tabs left.
                new browser.data.UiActionRunnable(target, 3).run();
                return;
            case 23:
                // A video started compressing: the progress notification is posted again, as
                // after each video.
                new app.permissionguide.dispatch.BackgroundTaskRunner(target, 24).run();
                return;
        }
    }
}
