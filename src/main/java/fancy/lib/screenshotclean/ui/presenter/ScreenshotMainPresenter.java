/*
 * Presenter for the screenshot-cleaning screen. attachView fetches the ScreenshotCache for the
 * view's context, and it must run before loadScreenshots, which reads cache. deleteItems and
 * cleanAll update the view first and then hand the work to AppExecutors.executor. loadScreenshots
 * does its grouping on the calling thread and posts the result to the main-thread handler, where
 * it checks the view again because it may have detached in the meantime.
 */
package fancy.lib.screenshotclean.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import common.AppExecutors;
import com.unity3d.services.ads.gmascar.managers.SwitchDispatchRunnable;
import app.welvivio.BackgroundTaskRunnable;
import iv.ScreenshotCache;
import nv.ScreenshotMainPresenterContract;
import nv.ScreenshotMainViewContract;
import mvp.PresenterBase;
import presenter.BaseView;

import fancy.lib.screenshotclean.model.Screenshot;
import screenshotgroup.ScreenshotGroup;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public class ScreenshotMainPresenter extends PresenterBase
        implements ScreenshotMainPresenterContract {

    public ScreenshotCache cache;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void deleteItems(ArrayList items) {
        ScreenshotMainViewContract view = (ScreenshotMainViewContract) this.view;
        // With no attached view nothing happens: no count is shown and no background work is
        // queued.
        if (view == null) {
            return;
        }

        // The view gets the count before the deletion is queued, so it can show progress while the
        // runnable works on the same list.
        view.setDeletingCount(items.size());
        AppExecutors.executor.execute(
                new SwitchDispatchRunnable(6, this, items));
    }

    @Override
    public final void cleanAll() {
        ScreenshotMainViewContract view = (ScreenshotMainViewContract) this.view;
        if (view == null) {
            return;
        }
        view.onCleanStart();
        AppExecutors.executor.execute(new BackgroundTaskRunnable(this, 1));
    }

    /**
     * Runs off the main thread: finds the screenshots and shows them grouped by the day they were
     * taken, newest first, with their total size.
     */
    public final void loadScreenshots() {
        List<Screenshot> screenshots = cache.loadScreenshots();
        // LinkedHashMap keeps days in the order they first appear in the cache's list. For
        // example, screenshots from day A, day A, day B give the groups A and then B.
        LinkedHashMap<String, List<Screenshot>> byDay = new LinkedHashMap<>();
        // Titles are medium-length dates in the default locale and time zone, so screenshots share
        // a group exactly when they format to the same calendar day.
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        long totalSize = 0;
        for (Screenshot screenshot : screenshots) {
            totalSize += screenshot.size;
            byDay.computeIfAbsent(format.format(new Date(screenshot.dateTaken)), k -> new ArrayList<>()).add(screenshot);
        }
        ArrayList<ScreenshotGroup> groups = new ArrayList<>();
        for (String title : byDay.keySet()) {
            groups.add(new ScreenshotGroup(title, byDay.get(title)));
        }
        // Copied into a local so the lambda below can capture it.
        long size = totalSize;
        handler.post(() -> {
            ScreenshotMainViewContract view = (ScreenshotMainViewContract) this.view;
            if (view != null) {
                view.showScreenshots(groups, size);
            }
        });
    }

    @Override
    public final void attachView(BaseView baseView) {
        // The cast requires the attached view to implement ScreenshotMainViewContract; any other
        // view type throws ClassCastException.
        cache = ScreenshotCache.getInstance(((ScreenshotMainViewContract) baseView).getContext());
    }
}
