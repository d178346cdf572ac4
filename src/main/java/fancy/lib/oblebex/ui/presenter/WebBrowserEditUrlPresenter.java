/*
 * Backs the address-editing screen. It searches the visit history as the user types, reads and
 * clears the clipboard, and queues url and tab-title work on the shared pool. publishUrl debounces
 * input on the main-thread handler: the very first call runs at once, later calls wait 300 ms, and
 * each new call cancels the one still waiting. The search itself runs on AppExecutors, reads the
 * browser_history table, and posts its rows back to the main thread. There, TaggedFilter is tested
 * with the query before ActionDispatcher receives the rows. stopSearch cancels a waiting search
 * and clears latestQuery.
 */
package fancy.lib.oblebex.ui.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.ga_2;

import common.AppExecutors;
import logging.Logger;

import contract.EditUrlContract;
import browsercontract.EditUrlView;

import browser.data.BrowsingHistoryController;
import browser.data.DataStore;

import filters.TaggedFilter;

import app.ui.callback.ActionDispatcher;
import app.ui.callback.CallbackDispatcher;


import java.util.concurrent.ThreadPoolExecutor;

import mvp.PresenterBase;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import browsermodel.HistoryItem;
import database.DatabaseOpenHelper;

import browserutil.UrlUtils;

import utils.ClipboardUtils;

import presenter.BaseView;

import app.task.DispatchRunnable;

public class WebBrowserEditUrlPresenter extends PresenterBase
        implements EditUrlContract {

    public static final Logger LOG = Logger.getLogger(WebBrowserEditUrlPresenter.class);
    public DataStore dataStore;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public BrowsingHistoryController historyStore;

    /** The search that runs once typing pauses; null when none waits. */
    public Runnable pendingSearch;
    /** The text of the newest search; older answers are dropped. */
    public String latestQuery;
    /**
     * This starts true and publishUrl sets it false, and nothing here sets it back. So only the
     * first query of this presenter skips the 300 ms wait.
     */
    public boolean skipDelay = true;

    @Override
    public void attachView(BaseView view) {
        EditUrlView editUrlView = (EditUrlView) view;
        historyStore = BrowsingHistoryController.getInstance(editUrlView.getContext());
        dataStore = DataStore.getInstance(editUrlView.getContext());
    }

    @Override
    public void publishUrl(String query) {
        // The first query runs at once, later ones once typing has paused for 300 ms.
        if (pendingSearch != null) {
            handler.removeCallbacks(pendingSearch);
        }
        // Example: with a, ab and abc typed 100 ms apart, a is posted with delay 0 and runs at
        // once. ab is posted for 300 ms, then abc removes it before it fires. Only the searches
        // for a and abc run.
        long delay = skipDelay ? 0L : 300L;
        skipDelay = false;
        // This is recorded on the main thread before the new search is posted, and stopSearch
        // resets it to null.
        latestQuery = query;
        TaggedFilter filter = new TaggedFilter(this, 28);
        ActionDispatcher consumer = new ActionDispatcher(this, 1);
        // pendingSearch itself only hands off to the pool, so removeCallbacks can cancel it only
        // while it is still waiting. Once it has fired, the query completes and its rows still
        // reach the filter.
        pendingSearch = () -> AppExecutors.executor.execute(() -> {
            List<HistoryItem> histories = searchHistory(query);
            // Posting back to the main handler makes the filter test and the consumer run on the
            // main thread, one result at a time, in posting order.
            handler.post(() -> {
                if (filter.test(query)) {
                    consumer.accept(histories);
                }
            });
        });
        handler.postDelayed(pendingSearch, delay);
    }

    /** The visited addresses whose address or title holds the query, newest first. */
    public List<HistoryItem> searchHistory(String query) {
        List<HistoryItem> histories = new ArrayList<>();
        // The text is wrapped in % wildcards for LIKE, so a null query yields %% and matches every
        // row. Any % or _ typed by the user also acts as a wildcard.
        String like = "%" + (query == null ? "" : query) + "%";
        // Rows are ordered by last_visit_time_utc descending and capped at 20. Try-with-resources
        // closes the cursor even when reading a row throws.
        try (Cursor cursor = ((DatabaseOpenHelper) historyStore.historyStore.openHelper).getReadableDatabase().query("browser_history",
                new String[]{"_id", "url", "title", "last_visit_time_utc"}, "url LIKE ? OR title LIKE ?", new String[]{like, like},
                null, null, "last_visit_time_utc DESC", "20")) {
            while (cursor.moveToNext()) {
                // The column indexes follow the projection order above: _id, url, title,
                // last_visit_time_utc.
                histories.add(new HistoryItem(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3)));
            }
        }
        return histories;
    }

    @Override
    public void stopSearch() {
        // Drops the search still waiting for typing to pause.
        if (pendingSearch != null) {
            handler.removeCallbacks(pendingSearch);
            pendingSearch = null;
        }
        latestQuery = null;
    }

    @Override
    public void searchUrl(String query) {
        DispatchRunnable runnable = new
                DispatchRunnable(24, this, query);
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(runnable);
    }

    @Override
    public void clearClipboard() {
        // Both clipboard methods return quietly when no view or context is attached.
        EditUrlView view = (EditUrlView) this.view;
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
        // clearPrimaryClip exists from API 28 (P). Older versions instead replace the primary clip
        // with a new plain-text clip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                clipboard.clearPrimaryClip();
            } catch (NullPointerException e) {
                ClipboardUtils.LOG.error(null, e);
            }
        } else {
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
        }
        // The url field is cleared on both branches, after the clipboard step.
        view.setUrl(null);
    }

    @Override
    public void pasteClipboard() {
        EditUrlView view = (EditUrlView) this.view;
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
        // Only the text of the first clip item is used. A missing clipboard, an empty clip or a
        // non-text item leaves url null, and then the view is not touched.
        String url = null;
        ClipData clip = null;
        if (clipboard == null) {
            clip = null;
        } else {
            clip = clipboard.getPrimaryClip();
        }
        ClipData.Item item = null;
        if (clip != null && clip.getItemCount() > 0) {
            item = clip.getItemAt(0);
        }
        if (item != null) {
            CharSequence text = item.getText();
            if (text != null) {
                url = text.toString();
            }
        }
        // Text that UrlUtils.isValidUrl rejects is ignored, so the field keeps its current
        // content.
        if (url != null && UrlUtils.isValidUrl(url)) {
            view.setUrl(url);
        }
    }

    @Override
    public void setTabTitle(long tabId, String title) {
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(new ga_2(this, tabId, title, 1));
    }

}
