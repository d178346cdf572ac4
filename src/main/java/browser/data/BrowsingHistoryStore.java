package browser.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import browser.db.BrowserDatabase;
import browser.db.WebUrlDao;

import logging.Logger;

import storage.DatabaseHolder;

import database.DatabaseOpenHelper;

import java.util.HashSet;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Keeps deletions from the web_url table. A soft delete waits in pendingRemoveIds, and any later
 * removal writes the queued ids first.
 */
public final class BrowsingHistoryStore {
    public static final Logger logger = Logger.create(BrowsingHistoryStore.class);

    public static volatile BrowsingHistoryStore instance;

    public final WebUrlDao dbHelper;

    public final Handler handler;
    public final com.vungle.ads.b_2 removeRunnable;
    public final HashSet<Long> pendingRemoveIds;

    public final Lock readLock;
    public final Lock writeLock;

    public BrowsingHistoryStore(Context context) {
        ReadWriteLock readWriteLock = new ReentrantReadWriteLock();
        readLock = readWriteLock.readLock();
        writeLock = readWriteLock.writeLock();
        handler = new Handler(Looper.getMainLooper());
        removeRunnable = new com.vungle.ads.b_2(this, 17);
        dbHelper = new WebUrlDao(context, BrowserDatabase.getInstance(context));
        pendingRemoveIds = new HashSet<>();
    }

    public static BrowsingHistoryStore getInstance(Context context) {
        if (instance == null) {
            synchronized (BrowsingHistoryStore.class) {
                if (instance == null) {
                    instance = new BrowsingHistoryStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * Deletes each queued id one row at a time, then clears the queue. An empty queue returns
     * before the database is opened. If a delete throws, the queue is not cleared, so every id,
     * including rows already deleted, is tried again next time. The lock is still released.
     */
    public final void applyPendingRemoves() {
        HashSet<Long> toRemove = pendingRemoveIds;
        // The size is read before the lock is taken, so the logged count can be stale.
        logger.debug("==> applyPendingRemoves, toRemove: " + toRemove.size());
        Lock lock = writeLock;
        lock.lock();
        try {
            if (toRemove.isEmpty()) {
                return;
            }
            DatabaseHolder holder = dbHelper;
            for (Long l : toRemove) {
                long id = l;
                SQLiteDatabase db = ((DatabaseOpenHelper) holder.openHelper).getWritableDatabase();
                db.delete("web_url", "_id=?", new String[]{String.valueOf(id)});
            }
            toRemove.clear();
        } finally {
            lock.unlock();
        }
    }

    /**
     * The earlier delayed callback is cancelled and earlier queued ids are written now. Only this
     * call's id then waits the new 4000 ms delay.
     */
    public final void removeUrl(long id, boolean softDelete) {
        Handler handler = this.handler;
        com.vungle.ads.b_2 b_2Var = this.removeRunnable;
        handler.removeCallbacks(b_2Var);
        applyPendingRemoves();
        if (softDelete) {
            // Queue the removal and apply it after a delay
            Lock lock = writeLock;
            lock.lock();
            try {
                pendingRemoveIds.add(id);
            } finally {
                lock.unlock();
            }
            // The callback runs on the main looper 4000 ms after the newest soft delete.
            handler.postDelayed(b_2Var, 4000L);
        } else {
            ((DatabaseOpenHelper) dbHelper.openHelper).getWritableDatabase()
                    .delete("web_url", "_id=?", new String[]{String.valueOf(id)});
        }
    }
}
