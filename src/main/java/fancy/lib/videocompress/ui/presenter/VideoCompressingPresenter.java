/*
 * Presenter for the screen that shows a running compression batch, bridging the view and the
 * shared compression controller. Attaching registers a listener with the controller that relays
 * item start, progress, completion and list changes to the view; detaching unregisters it and
 * drops queued main-thread updates. Progress is throttled to about one update every 300 ms through
 * a main-thread handler and a shared pending pair. Starting a run copies the items into the
 * controller, clears its cancel flag, launches the compression service and submits a CompressTask;
 * if items are already pending, it instead shows the current run's state.
 */
package fancy.lib.videocompress.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import common.AppExecutors;

import fancy.lib.videocompress.service.VideoCompressService;

import mvp.PresenterBase;

import videomodel.CompressPreviewItem;
import videocompress.model.CompressResult;

import presenter.BaseView;

import com.google.android.gms.common.util.CollectionUtils;

import contract.CompressingView;
import compressview.VideoCompressingView;

import service.ServiceLauncher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;

import videocompress.work.CompressTask;
import videocompress.work.VideoCompressController;

public class VideoCompressingPresenter extends PresenterBase implements CompressingView {
    public Context context;
    public VideoCompressController manager;

    /** A compression run waiting to start; start() hands it to the presenter. */
    public static final class CompressTaskRunner {
        public final VideoCompressingPresenter presenter;
        public final int mode;
        public final List pendingList;
        public final boolean removeOriginalAfterCompress;

        public CompressTaskRunner(VideoCompressingPresenter presenter, int mode, List pendingList, boolean removeOriginalAfterCompress) {
            this.presenter = presenter;
            this.mode = mode;
            this.pendingList = pendingList;
            this.removeOriginalAfterCompress = removeOriginalAfterCompress;
        }

        public final void start() {
            presenter.startCompression(mode, pendingList, removeOriginalAfterCompress);
        }
    }
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Listener registered with the controller in attachView; it reads the presenter's view on each
     * callback, so nothing reaches the view once it is detached.
     */
    public final VideoCompressController.CompressListener progressListener = new VideoCompressController.CompressListener() {
        // Minimum gap in milliseconds, on the elapsedRealtime clock, between immediate progress
        // flushes.
        private static final long PROGRESS_THROTTLE_INTERVAL = 300;
        // Latest progress not yet shown; written by onItemProgress and taken by flushProgress,
        // both under this listener's lock.
        public volatile Pair<CompressPreviewItem, Integer> pendingProgress;
        // Starting at 0 makes the first progress report after boot pass the throttle check and
        // flush at once.
        public long lastUpdateTime = 0;

        public final void flushProgress() {
            // The time is stamped before the view check, so a flush with no view attached still
            // restarts the throttle window.
            lastUpdateTime = SystemClock.elapsedRealtime();
            VideoCompressingView view = (VideoCompressingView) VideoCompressingPresenter.this.view;
            if (view != null) {
                Pair<CompressPreviewItem, Integer> pending;
                // Taking and clearing the pair in one locked step means each report is shown at
                // most once, and a later flush without new progress draws nothing.
                synchronized (this) {
                    pending = pendingProgress;
                    pendingProgress = null;
                }
                if (pending != null) {
                    CompressPreviewItem currentItem = pending.first;
                    int progress = pending.second;
                    view.onItemProgress(currentItem, progress);
                }
            }
        }

        @Override
        public void onItemCompleted(CompressResult item) {
            VideoCompressingView view = (VideoCompressingView) VideoCompressingPresenter.this.view;
            if (view != null) {
                // The result is delivered through the main-thread handler; the view was captured
                // when the callback ran.
                handler.post(() -> {
                    view.onCompressResult(item);
                });
            }
        }

        @Override
        public void onItemStarted(CompressPreviewItem item) {
            VideoCompressingView view = (VideoCompressingView) VideoCompressingPresenter.this.view;
            if (view != null) {
                view.onItemChanged(item);
            }
        }

        @Override
        public void onItemProgress(CompressPreviewItem item, int progress) {
            synchronized (this) {
                pendingProgress = new Pair<>(item, progress);
            }
            long nowTime = SystemClock.elapsedRealtime();
            long timeSinceLastUpdate = nowTime - lastUpdateTime;
            // Throttle progress updates to the view
            if (timeSinceLastUpdate >= PROGRESS_THROTTLE_INTERVAL) {
                handler.post(this::flushProgress);
            } else {
                long delay = Math.max(0, PROGRESS_THROTTLE_INTERVAL - timeSinceLastUpdate);
                // The delayed path shows the item and value captured by this call, not the shared
                // pending pair.
                handler.postDelayed(() -> {
                    VideoCompressingView view = (VideoCompressingView) VideoCompressingPresenter.this.view;
                    if (view != null) {
                        view.onItemProgress(item, progress);
                    }
                }, delay);
            }
        }

        @Override
        public void onListChanged(ArrayList newItems) {
            VideoCompressingView view = (VideoCompressingView) VideoCompressingPresenter.this.view;
            if (view != null) {
                view.onCompressedVideos2(newItems);
            }
        }
    };

    @Override
    public final void attachView(BaseView view) {
        this.context = ((VideoCompressingView) view).getContext();
        this.manager = VideoCompressController.getInstance(this.context);
        // The controller comes from its getInstance, so this listener is added to the same
        // listeners list that onViewDetached removes it from.
        this.manager.listeners.add(this.progressListener);
    }

    @Override
    public final void onViewDetached() {
        this.manager.listeners.remove(this.progressListener);
        // Passing null clears every callback and message on this handler, including throttled
        // progress posts still waiting.
        this.handler.removeCallbacksAndMessages(null);
    }

    // Starts a new run only when nothing is pending; otherwise shows the running state
    @Override
    public final void startCompression(int mode, List pendingList, boolean removeOriginalAfterCompress) {
        // isEmpty treats both a null and an empty pending list as no run in progress.
        if (CollectionUtils.isEmpty(manager.pendingItems)) {
            // The caller's list is copied and wrapped, so later changes to it do not alter the
            // items the task works through.
            manager.pendingItems = Collections.unmodifiableList(new ArrayList<>(pendingList));
            // The cancel flag is cleared before the task is submitted, so a cancel from an earlier
            // run does not stop the new one.
            manager.cancelled.set(false);
            Context managerContext = manager.context;
            // The compression service is started before the task is submitted to the controller's
            // executor.
            ServiceLauncher.getInstance(managerContext).startService(new Intent(managerContext, VideoCompressService.class), true, false, null);
            manager.compressFuture = manager.executor.submit(new CompressTask(manager, mode, removeOriginalAfterCompress));
        } else {
            // With a run already pending, the view is brought up to date: the item being
            // compressed if there is one, otherwise a copy of the results so far.
            CompressPreviewItem currentItem = manager.currentItem;
            VideoCompressingView view = (VideoCompressingView) this.view;
            if (view == null) {
                return;
            }
            if (currentItem != null) {
                view.onItemChanged(currentItem);
            } else {
                ArrayList<CompressResult> completedResults = new ArrayList<>(manager.completedResults);
                view.onCompressedVideos2(completedResults);
            }
        }
    }

    @Override
    public final void cancelCompression() {
        // The shared flag is set before the future is cancelled, so the task can see the cancel
        // even if the interrupt is missed; the cleared future makes a second cancel a no-op beyond
        // the flag.
        manager.cancelled.set(true);
        Future<?> compressFuture = manager.compressFuture;
        if (compressFuture != null) {
            compressFuture.cancel(true);
            manager.compressFuture = null;
        }
    }

    @Override
    public final void loadVideos(ArrayList pendingItemsToCompress) {
        VideoCompressingView view = (VideoCompressingView) this.view;
        if (view == null) {
            return;
        }
        // A run already pending takes priority: its items are shown and the ids passed in are
        // ignored.
        List<CompressPreviewItem> pendingItems = manager.pendingItems;
        if (pendingItems.isEmpty()) {
            if (CollectionUtils.isEmpty(pendingItemsToCompress)) {
                // With nothing pending and nothing to load, the view gets an empty list rather
                // than no update.
                view.update(Collections.emptyList());
            } else {
                // The list holds video ids; their items are read from the media store off the
                // main thread and shown on it.
                AppExecutors.BACKGROUND.execute(new app.task.DispatchRunnable(26, this, pendingItemsToCompress));
            }
        } else {
            view.update(pendingItems);
        }
    }
}
