/*
 * Presenter for the screenshot recycle bin. attachView obtains the shared ScreenshotCache. refresh
 * builds the day-left groups on the background executor and posts them to the main thread.
 * Restore, delete and empty each hand their work to the executor, and the first two update the
 * view's counter before doing so. Each entry point returns without doing anything when no view is
 * attached, and emptyRecycleBin also requires the view to have a context.
 */
package fancy.lib.screenshotclean.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import common.AppExecutors;

import com.ironsource.qx_2;

import iv.ScreenshotCache;
import nv.ScreenshotRecycleBinPresenterContract;
import nv.ScreenshotRecycleBinViewContract;
import mvp.PresenterBase;
import presenter.BaseView;
import app.actions.ActionRunnable2;
import app.task.DispatchRunnable;

import fancy.lib.screenshotclean.model.RecycleBinScreenshot;
import screenshotgroup.RecycleBinGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ScreenshotRecycleBinPresenter extends PresenterBase
        implements ScreenshotRecycleBinPresenterContract {

    public ScreenshotCache cache;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Loads the binned screenshots off the main thread and shows them grouped by days left of the
     * 7 days they are kept, fewest first.
     */
    @Override
    public final void refresh() {
        // Returns before scheduling anything, so a detached presenter starts no background load.
        if (this.view == null) {
            return;
        }
        AppExecutors.executor.execute(() -> {
            // TreeMap keeps the keys in ascending order, which is what places the groups with the
            // fewest days left first.
            TreeMap<Integer, List<RecycleBinScreenshot>> byDays = new TreeMap<>();
            long now = System.currentTimeMillis();
            for (RecycleBinScreenshot screenshot : cache.loadRecycleBinScreenshots()) {
                // The integer division drops partial days. A screenshot 2.5 days old gives 7 - 2 =
                // 5 days left, and one 10 days old gives -3, which is clamped to 0. A timestamp
                // 1.5 days in the future truncates to -1 and gives 8.
                int daysLeft = Math.max(0, 7 - (int) ((now - screenshot.timestamp) / 86400000L));
                byDays.computeIfAbsent(daysLeft, k -> new ArrayList<>()).add(screenshot);
            }
            ArrayList<RecycleBinGroup> groups = new ArrayList<>();
            for (Integer daysLeft : byDays.keySet()) {
                groups.add(new RecycleBinGroup(daysLeft, byDays.get(daysLeft)));
            }
            // The groups are built off the main thread and only handed to the view on the main
            // looper, after checking that a view is still attached.
            handler.post(() -> {
                ScreenshotRecycleBinViewContract view = (ScreenshotRecycleBinViewContract) this.view;
                if (view != null) {
                    view.showRecycleBin(groups);
                }
            });
        });
    }

    @Override
    public final void restoreItems(ArrayList items) {
        ScreenshotRecycleBinViewContract view = (ScreenshotRecycleBinViewContract) this.view;
        if (view == null) {
            return;
        }

        // The view receives the count before the restore is queued, so it can report progress
        // while the runnable works on the same list.
        view.setRestoreCount(items.size());
        AppExecutors.executor.execute(
                new ActionRunnable2(24, this, items));
    }

    @Override
    public final void deleteItems(ArrayList items) {
        ScreenshotRecycleBinViewContract view = (ScreenshotRecycleBinViewContract) this.view;
        if (view == null) {
            return;
        }

        // As with restore, the count is set first and the deletion then runs on the executor with
        // this presenter and the items.
        view.setDeleteCount(items.size());
        AppExecutors.executor.execute(
                new DispatchRunnable(20, this, items));
    }

    @Override
    public final void emptyRecycleBin() {
        ScreenshotRecycleBinViewContract view = (ScreenshotRecycleBinViewContract) this.view;
        // Emptying also needs the view's context, so a view without one causes a silent return.
        if (view == null || view.getContext() == null) {
            return;
        }
        AppExecutors.executor.execute(
                new qx_2(this, 23));
    }

    @Override
    public final void attachView(BaseView baseView) {
        // The cast requires a ScreenshotRecycleBinViewContract view; the cache must be set here
        // before refresh runs its background task.
        cache = ScreenshotCache.getInstance(((ScreenshotRecycleBinViewContract) baseView).getContext());
    }
}
