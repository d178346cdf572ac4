/*
 * Keeps one store per process over the browser database. It mirrors table "tab" in the tabs list
 * under lock and tracks the current tab, whose id is kept in the "web_browser" preferences. The
 * list is first filled by refresh when getTabs is called. openTab, closeTab and setTabsLastOpened
 * then change it in place, and each reports the count to both listener lists. Closing with undo
 * drops a tab from memory at once but defers the row delete to commitRemovals, so a refresh in
 * that window reloads it. It also looks up bookmarks in "web_url" and writes typed addresses to
 * "browser_history".
 */
package browser.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import browser.db.BrowserDatabase;
import browser.model.TabItem;
import common.AppExecutors;
import dao.DataDao;
import database.DatabaseOpenHelper;
import logging.Logger;
import storage.DatabaseHolder;

/**
 * The browser's open tabs: kept in table "tab" and mirrored in memory. Listeners and tab listeners
 * hear of the count.
 */
public final class DataStore {
    public static final Logger LOG = new Logger("DataStore");
    /**
     * volatile lets the double-checked locking in getInstance see a fully built store.
     */
    private static volatile DataStore instance;

    public interface Listener {
        void onCountChanged(int count);
    }

    public final Context context;
    public final DatabaseHolder databaseHolder;
    public final DatabaseOpenHelper dbHelper;
    /**
     * In-memory copy of table "tab", in row id order after a refresh and with new tabs appended.
     * It is changed under lock.
     */
    public final ArrayList<TabItem> tabs = new ArrayList<>();
    /**
     * Tabs closed with undo whose rows wait for commitRemovals.
     */
    public final ArrayList<TabItem> removedTabs = new ArrayList<>();
    /**
     * A raw list; notifyCount casts each entry to Listener.
     */
    public final ArrayList tabListeners = new ArrayList();
    public final ArrayList<Listener> listeners = new ArrayList<>();
    public final Lock lock = new ReentrantLock();
    public TabItem currentTab;
    /**
     * False until the first refresh. getTabs reads it to load the tabs lazily.
     */
    public boolean loaded = false;
    /** Tabs closed with undo leave the database only after 4000 ms. */
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    /**
     * Posted on the main handler, it hands the deletes to AppExecutors.executor instead of running
     * them itself.
     */
    public final Runnable commitRemovals = () -> AppExecutors.executor.execute(this::applyPendingRemoves);

    private DataStore(Context context) {
        this.context = context;
        this.databaseHolder = new DatabaseHolder(context, BrowserDatabase.getInstance(context));
        this.dbHelper = BrowserDatabase.getInstance(context);
    }

    public static DataStore getInstance(Context context) {
        if (instance == null) {
            synchronized (DataStore.class) {
                if (instance == null) {
                    // The application context is kept, so the store does not hold on to an
                    // activity.
                    instance = new DataStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private DatabaseOpenHelper helper() {
        return (DatabaseOpenHelper) databaseHolder.openHelper;
    }

    /** The tabs closed with undo leave the database for good. */
    public void applyPendingRemoves() {
        lock.lock();
        try {
            for (TabItem tab : removedTabs) {
                // One delete per pending tab, keyed by its row id.
                helper().getWritableDatabase().delete("tab", "_id=?", new String[]{String.valueOf(tab.id)});
            }
            removedTabs.clear();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Reads the tabs from the database again and tells the listeners the count. Tabs closed with
     * undo whose time has not passed are still there, so they come back.
     */
    public void refresh() {
        // The pending delete is cancelled first, so tabs reloaded here are not deleted later.
        handler.removeCallbacks(commitRemovals);
        // The query runs outside the lock. Only replacing the list contents is locked.
        ArrayList<TabItem> loadedTabs = loadTabs();
        long currentId = TabMapper.getCurrentTabId(context);
        lock.lock();
        try {
            tabs.clear();
            tabs.addAll(loadedTabs);
            removedTabs.clear();
            // If no loaded tab has the stored id, no tab is current.
            currentTab = null;
            for (TabItem tab : tabs) {
                if (tab.id == currentId) {
                    currentTab = tab;
                }
            }
        } finally {
            lock.unlock();
        }
        loaded = true;
        notifyCount();
    }

    /** The tabs stored in the database, oldest first. */
    public ArrayList<TabItem> loadTabs() {
        ArrayList<TabItem> loadedTabs = new ArrayList<>();
        // try-with-resources closes the cursor. Ordering by _id gives the order the tabs were
        // opened.
        try (Cursor cursor = helper().getReadableDatabase().query("tab", null, null, null, null, null, "_id ASC")) {
            while (cursor.moveToNext()) {
                loadedTabs.add(DataDao.parseTab(cursor));
            }
        }
        return loadedTabs;
    }

    public ArrayList<TabItem> getTabs() {
        // The first call reads the database on the calling thread.
        if (!loaded) {
            refresh();
        }
        lock.lock();
        try {
            // A copy, so callers can iterate while the tabs change.
            return new ArrayList<>(tabs);
        } finally {
            lock.unlock();
        }
    }

    public int getTabCount() {
        return getTabs().size();
    }

    /** Closes every tab, kept among removedTabs when keepForUndo is set; gives how many. */
    public int closeAllTabs(boolean keepForUndo) {
        // Works on a snapshot because closeTab edits tabs. With keepForUndo each call reschedules
        // commitRemovals, so the deletes run 4000 ms after the last close.
        ArrayList<TabItem> all = getTabs();
        for (TabItem tab : all) {
            closeTab(tab.id, keepForUndo);
        }
        return all.size();
    }

    public int getCount() {
        return getTabCount();
    }

    /** A new tab showing url, made the current tab. */
    public TabItem openTab(String url, String title) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("title", title);
        values.put("create_time", System.currentTimeMillis());
        TabItem tab = new TabItem();
        // insert returns the new row id, or -1 if it fails. The tab takes the value either way.
        tab.id = helper().getWritableDatabase().insert("tab", null, values);
        tab.url = url;
        tab.title = title;
        lock.lock();
        try {
            tabs.add(tab);
        } finally {
            lock.unlock();
        }
        // The new tab becomes current before the listeners hear the new count.
        setCurrentTab(tab);
        notifyCount();
        return tab;
    }

    public void setCurrentTab(TabItem tab) {
        currentTab = tab;
        // apply writes the preference asynchronously. A null tab is passed through TabMapper.map
        // as well.
        context.getSharedPreferences("web_browser", Context.MODE_PRIVATE).edit().putLong("current_tab_id", TabMapper.map(tab)).apply();
    }

    public void updateTab(TabItem tab) {
        ContentValues values = new ContentValues();
        values.put("url", tab.url);
        values.put("title", tab.title);
        values.put("history_count", tab.historyCount);
        // Only url, title and history_count are written; create_time is left unchanged.
        helper().getWritableDatabase().update("tab", values, "_id=?", new String[]{String.valueOf(tab.id)});
    }

    public void closeTab(long tabId) {
        closeTab(tabId, false);
    }

    /** Removes the tab; with keepForUndo it stays in the database for 4000 ms, undone by refresh. */
    public void closeTab(long tabId, boolean keepForUndo) {
        // Without undo the row is deleted at once. With undo only the pending delete is pushed
        // 4000 ms ahead.
        if (!keepForUndo) {
            helper().getWritableDatabase().delete("tab", "_id=?", new String[]{String.valueOf(tabId)});
        } else {
            handler.removeCallbacks(commitRemovals);
            handler.postDelayed(commitRemovals, 4000L);
        }
        lock.lock();
        try {
            // Only the first tab with this id is removed. An unknown id leaves the list unchanged
            // but still notifies the listeners.
            for (int i = 0; i < tabs.size(); i++) {
                if (tabs.get(i).id == tabId) {
                    TabItem removed = tabs.remove(i);
                    if (keepForUndo) {
                        removedTabs.add(removed);
                    }
                    break;
                }
            }
        } finally {
            lock.unlock();
        }
        // Closing the current tab makes the last remaining tab current. For example, closing tab 2
        // of tabs 1, 2, 3 makes tab 3 current; an empty list leaves none.
        if (currentTab != null && currentTab.id == tabId) {
            setCurrentTab(tabs.isEmpty() ? null : tabs.get(tabs.size() - 1));
        }
        notifyCount();
    }

    /** Records an address typed on the address screen in the history. */
    public void saveUrl(android.database.sqlite.SQLiteDatabase db, String url) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("last_visit_time_utc", System.currentTimeMillis());
        // replace deletes any row that conflicts on a unique key and then inserts this one.
        db.replace("browser_history", null, values);
    }

    /** The bookmark saved for this address, or null. */
    public fancy.lib.oblebex.model.BookmarkInfo findBookmark(String url) {
        // A null url matches no bookmark.
        if (url == null) {
            return null;
        }
        try (Cursor cursor = helper().getReadableDatabase().query("web_url", new String[]{"_id", "create_time_utc", "last_visit_time_utc", "url", "title"},
                "url=?", new String[]{url}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Column indexes follow the projection above: id, create time, last visit, url, title.
            return new fancy.lib.oblebex.model.BookmarkInfo(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2), cursor.getString(3), cursor.getString(4));
        }
    }

    /** Whether the tabs are opened again on the next start; off closes them all. */
    public void setTabsLastOpened(boolean keep) {
        context.getSharedPreferences("web_browser", Context.MODE_PRIVATE).edit().putBoolean("tabs_last_opened", keep).apply();
        if (!keep) {
            // Deletes every row, including tabs waiting for undo. removedTabs is then cleared, so
            // the pending commit deletes nothing.
            helper().getWritableDatabase().delete("tab", null, null);
            lock.lock();
            try {
                tabs.clear();
                removedTabs.clear();
            } finally {
                lock.unlock();
            }
            setCurrentTab(null);
            notifyCount();
        }
    }

    private void notifyCount() {
        int count = tabs.size();
        // Both lists are copied before the loop, so a listener may add or remove listeners while
        // it is being called.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onCountChanged(count);
        }
        for (Object tabListener : new ArrayList<>(tabListeners)) {
            ((Listener) tabListener).onCountChanged(count);
        }
    }
}
