/*
 * Background job that trims browser data and then deletes favicon files tied to hosts that are no
 * longer referenced. Without the "clear_all" extra it caps browser_history at about 2000 rows by
 * cutting at the 2000th newest visit time. With the extra it wipes history, marks tabs as not last
 * opened, empties the desktop and mobile site lists and their tables, and clears WebView client
 * certificate choices. Either way it then gathers URLs from browser_history, web_url and tab,
 * reduces them to names with toFileName, and hands that set to the filter that picks files to
 * delete in the fav_icon directory.
 */
package fancy.lib.oblebex.service;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.WebView;

import androidx.core.app.JobIntentService;

import logging.Logger2;
import storage.DatabaseHolder;
import database.DatabaseOpenHelper;
import browser.data.BrowsingHistoryController;
import browser.data.BrowsingHistoryStore;
import browser.data.DataStore;
import browser.data.DesktopModeManager;
import browser.data.ExcludedNameFileFilter;
import browser.data.FaviconCache;
import utils.FileSizeFormatter;
import util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.locks.Lock;

public class WebBrowserHouseKeepService extends JobIntentService {
    public static final Logger2 logger = new Logger2("WebBrowserHouseKeepService");

    @Override
    public final void onHandleWork(Intent intent) {
        HashSet hashSet;
        // A missing extra reads as false, so the default run is the trimming pass rather than a
        // full wipe.
        boolean booleanExtra = intent.getBooleanExtra("clear_all", false);
        Cursor query;
        if(!booleanExtra){

            BrowsingHistoryController instance = BrowsingHistoryController.getInstance(this);
            SQLiteDatabase readableDatabase = ((DatabaseOpenHelper) instance.historyStore.openHelper).getReadableDatabase();
            query = null;
            try {
                // COUNT(*) yields a single row; if the cursor is null or empty the count stays 0
                // and the trimming branch is skipped.
                query = readableDatabase.query("browser_history", new String[]{"COUNT(*) AS item_count"}, null, null, null, null, null);
                long j = 0;
                if (query != null && query.moveToFirst()) {
                    j = (long) query.getInt(query.getColumnIndex("item_count"));
                }
                if (query != null) {
                    query.close();
                }

                int i = (int) j;
                Logger2 historyLogger = BrowsingHistoryController.logger;
                // Example: 2000 rows only logs; 2500 rows takes the else branch and deletes the
                // roughly 500 oldest.
                if (i <= 2000) {
                    historyLogger.log("No need to remove obsolete histories, historyCount: " + i);
                } else {
                    // The oldest visit time among the newest 2000 entries; anything older is removed
                    query = ((DatabaseOpenHelper) instance.historyStore.openHelper).getReadableDatabase().query("browser_history", new String[]{"last_visit_time_utc"}, null, null, null, null, "last_visit_time_utc DESC", String.valueOf(2000L));
                    long j2 = 0;
                    // With DESC order and a limit of 2000, the last row holds the 2000th newest
                    // time. An empty cursor leaves 0, so the strict "<" delete removes nothing for
                    // non-negative times.
                    if (query != null && query.moveToLast()) {
                        j2 = query.getLong(query.getColumnIndex("last_visit_time_utc"));
                    }
                    if (query != null) {
                        query.close();
                    }
                    // The strict "<" keeps every row that shares the cutoff time, so the table can
                    // stay slightly above 2000 rows. The number of deleted rows is logged.
                    historyLogger.log("Removed obsolete histories, deletedRows: " + ((DatabaseOpenHelper) instance.historyStore.openHelper).getWritableDatabase().delete("browser_history", "last_visit_time_utc<?", new String[]{String.valueOf(j2)}));
                }

            } finally {
                // Closes whichever cursor query last held when an exception escapes before one of
                // the explicit closes.
                if (query != null) {
                    query.close();
                }
            }
        }else{
            ((DatabaseOpenHelper) BrowsingHistoryController.getInstance(this).historyStore.openHelper).getWritableDatabase().delete("browser_history", null, null);

            DataStore.getInstance(this).setTabsLastOpened(false);

            DesktopModeManager desktopModeManager = DesktopModeManager.getInstance();
            // The desktop-mode cleanup runs only when both stores are set; otherwise the in-memory
            // lists and both tables are left untouched.
            if (desktopModeManager.dataStore != null && desktopModeManager.siteStore != null) {
                // Both in-memory lists are cleared together under the manager's write lock. The
                // table deletes run after the lock is released.
                Lock lock = desktopModeManager.writeLock;
                lock.lock();
                try {
                    desktopModeManager.desktopSites.clear();
                    desktopModeManager.mobileSites.clear();
                } finally {
                    lock.unlock();
                }
                ((DatabaseOpenHelper) desktopModeManager.dataStore.openHelper).getWritableDatabase().delete("desktop_mode", null, null);
                ((DatabaseOpenHelper) desktopModeManager.siteStore.openHelper).getWritableDatabase().delete("non_desktop_mode", null, null);
            }

            // Passing null means no callback runs when the clearing finishes.
            WebView.clearClientCertPreferences(null);
        }
        // Collect the hosts of all known URLs; fav icons of any other host are deleted
        hashSet = new HashSet();
        ArrayList<String> urls = new ArrayList<>();
        DatabaseHolder databaseHolder = BrowsingHistoryController.getInstance(this).historyStore;
        ArrayList historyUrls = new ArrayList();
        String str = "url";
        // This runs after either branch; after a full wipe, history contributes no URLs, so only
        // web_url and tab entries keep their icons.
        query = ((DatabaseOpenHelper) databaseHolder.openHelper).getReadableDatabase().query("browser_history", new String[]{str}, null, null, null, null, null, null);
        try {
            if (query != null && query.moveToFirst()) {
                // getColumnIndexOrThrow throws if the url column is missing, instead of reading
                // with index -1.
                int urlColumn = query.getColumnIndexOrThrow(str);
                do {
                    historyUrls.add(query.getString(urlColumn));
                } while (query.moveToNext());
            }
            if (query != null) {
                query.close();
            }
            urls.addAll(historyUrls);
            // The same variable now points at a second store's helper, so each of the three
            // queries goes to its own database.
            databaseHolder = BrowsingHistoryStore.getInstance(this).dbHelper;
            ArrayList webUrls = new ArrayList();
            query = ((DatabaseOpenHelper) databaseHolder.openHelper).getReadableDatabase().query("web_url", new String[]{str}, null, null, null, null, null, null);
            if (query != null && query.moveToFirst()) {
                int urlColumn = query.getColumnIndexOrThrow(str);
                do {
                    webUrls.add(query.getString(urlColumn));
                } while (query.moveToNext());
            }
            if (query != null) {
                query.close();
            }
            urls.addAll(webUrls);
            databaseHolder = DataStore.getInstance(this).databaseHolder;
            ArrayList tabUrls = new ArrayList();
            try {
                query = ((DatabaseOpenHelper) databaseHolder.openHelper).getReadableDatabase().query("tab", new String[]{str}, null, null, null, null, null, null);
                if (query != null && query.moveToFirst()) {
                    int urlColumn = query.getColumnIndexOrThrow(str);
                    do {
                        tabUrls.add(query.getString(urlColumn));
                    } while (query.moveToNext());
                }
                if (query != null) {
                    query.close();
                }
                urls.addAll(tabUrls);
                for (String url : urls) {
                    // URLs that map to null are skipped, and duplicate names collapse into one
                    // entry in the set.
                    String hostName = FileSizeFormatter.toFileName(url);
                    if (hostName != null) {
                        hashSet.add(hostName);
                    }
                }
                FaviconCache.getInstance();
                // listFiles returns null when the directory is missing or unreadable; files then
                // stays null and the count is logged as 0.
                File[] files = new File(new File(getExternalFilesDir(null), "secure_browser"), "fav_icon").listFiles(new ExcludedNameFileFilter(hashSet));
                int count = 0;
                if (files != null) {
                    for (File file : files) {
                        // Only files whose deletion succeeds are counted, so the logged count can
                        // be lower than the number of matched files.
                        if (FileUtils.delete(file)) {
                            count++;
                        }
                    }
                }
                String message = "Obsolete fav icons cleared, count: " + count;
                logger.log(message);
            } finally {
                if (query != null) {
                    query.close();
                }
            }
        } finally {
            if (query != null) {
                query.close();
            }
        }

    }


}
