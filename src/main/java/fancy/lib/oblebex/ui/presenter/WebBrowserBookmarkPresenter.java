/*
 * Connects the bookmark screen to the shared bookmark store and data store. attachView gets both
 * from getInstance with the view's context, and every other call hands its work to the shared
 * AppExecutors pool instead of running it on the calling thread. Starting the screen and undoing
 * removals both queue the same b_2 task with code 20. undoPendingRemoves also works on the store's
 * own members: it cancels the store's scheduled removal and empties its pending id set under the
 * store's write lock.
 */
package fancy.lib.oblebex.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import com.ironsource.ox_2;
import com.vungle.ads.b_2;

import common.AppExecutors;

import contract.BookmarkContract;
import contract.BookmarkView;

import browser.data.BrowsingHistoryStore;
import browser.data.DataStore;

import fancy.lib.oblebex.model.BookmarkInfo;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.Lock;

import mvp.PresenterBase;

import presenter.BaseView;

import app.task.DispatchRunnable;

public class WebBrowserBookmarkPresenter extends PresenterBase implements BookmarkContract {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public DataStore dataStore;
    public BrowsingHistoryStore bookmarkCache;

    @Override
    public void attachView(BaseView view) {
        // attachView must run before undoPendingRemoves, which dereferences bookmarkCache. A view
        // that is not a BookmarkView makes this cast throw ClassCastException.
        BookmarkView bookmarkView = (BookmarkView) view;
        this.bookmarkCache = BrowsingHistoryStore.getInstance(bookmarkView.getContext());
        this.dataStore = DataStore.getInstance(bookmarkView.getContext());
    }

    /** The screen started: the presenter starts its updates. */
    @Override
    public void onStart() {
        startUpdates();
    }

    @Override
    public void startUpdates() {
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(new b_2(this, 20));
    }

    @Override
    public void removeBookmark(BookmarkInfo bookmark) {
        ox_2 args = new ox_2(13, this, bookmark);
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(args);
    }

    @Override
    public void undoPendingRemoves() {
        BrowsingHistoryStore store = this.bookmarkCache;
        BrowsingHistoryStore.logger.debug("==> undoPendingRemoves");
        // Cancel the scheduled removal and drop the queued entries
        store.handler.removeCallbacks(store.removeRunnable);
        // The clear runs under the store's write lock, so it cannot interleave with other holders
        // of that lock. The unlock in finally frees the lock even if clear throws.
        Lock lock = store.writeLock;
        lock.lock();
        try {
            store.pendingRemoveIds.clear();
        } finally {
            lock.unlock();
        }
        ThreadPoolExecutor executor = AppExecutors.executor;
        // This is queued only after the pending ids have been cleared on this thread, so the b_2
        // task is submitted with the pending set already empty.
        executor.execute(new b_2(this, 20));
    }

    @Override
    public void updateBookmark(BookmarkInfo bookmark) {
        DispatchRunnable runnable = new DispatchRunnable(22, this, bookmark);
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(runnable);
    }

}
