package app.welvivio;

import fancy.lib.screenshotclean.ui.presenter.ScreenshotMainPresenter;
import android.os.Environment;
import android.view.View;

import app.ui.telsara.JunkNotificationListView;

import fancy.lib.melmerel.ui.activity.MelmeRelDeveloperActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;
import fancy.lib.telsara.model.JunkNotificationInfo;
import fancy.lib.telsara.ui.presenter.TelsaRaMainPresenter;
import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;
import fancy.lib.widget.activity.WidgetFunctionActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One task shared by several screens, chosen by type; run on a worker or posted to the main
 * thread as each caller does. The target must be the class that case casts it to.
 */
public final class BackgroundTaskRunnable implements Runnable {
    public final Object target;
    public final int type;

    public BackgroundTaskRunnable(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // Loads the stored junk notifications off the main thread, then shows them.
                TelsaRaMainPresenter presenter = (TelsaRaMainPresenter) target;
                final List<JunkNotificationInfo> items = presenter.cleanManager.notificationDao.loadNotifications();
                presenter.mainHandler.post(() -> {
                    JunkNotificationListView view = (JunkNotificationListView) presenter.view;
                    if (view != null) {
                        view.showNotifications(items);
                    }
                });
                return;
            }
            case 1:
                // Finds the screenshots off the main thread; the presenter posts them to its view.
                ((ScreenshotMainPresenter) target).loadScreenshots();
                return;
            case 2:
                // The first tabs are shown, so the loading view goes.
                ((WebBrowserActivity) target).loadingView.setVisibility(View.GONE);
                return;
            case 6: {
                // Once the summary has grown, the per-video results are listed.
                VideoCompressingActivity activity = (VideoCompressingActivity) target;
                activity.getResultAdapter().submitList(new ArrayList<>(activity.videoItems));
                return;
            }
            case 7: {
                // Fills the WhatsApp folders with 10 MB files for testing the cleaner.
                File root = Environment.getExternalStorageDirectory();
                for (String folder : MelmeRelDeveloperActivity.allFolders) {
                    File dir = new File(root, folder);
                    if (dir.isDirectory() || dir.mkdirs()) {
                        MelmeRelDeveloperActivity.preallocateFile(new File(dir, "junk_" + System.currentTimeMillis()));
                    }
                }
                MelmeRelDeveloperActivity.LOG.debug("Junk files created");
                return;
            }
            default:
                // Case 8: the widget previews are redrawn every few seconds while shown.
                ((WidgetFunctionActivity) target).refreshWidgets();
        }
    }
}
