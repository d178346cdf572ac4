package browser.data;

import android.content.Context;

import logging.Logger2;

import dataaccess.DatabaseProvider;

public final class BrowsingHistoryController {
    public static final Logger2 logger = new Logger2("BrowsingHistoryController");

    public static volatile BrowsingHistoryController sInstance = null;

    public final DatabaseProvider historyStore;

    public BrowsingHistoryController(Context context) {
        this.historyStore = new DatabaseProvider(context);
    }

    /**
     * Only the first caller's context is used, and only its application context is kept, so the
     * singleton never holds an Activity.
     */
    public static BrowsingHistoryController getInstance(Context context) {
        if (sInstance == null) {
            synchronized (BrowsingHistoryController.class) {
                if (sInstance == null) {
                    sInstance = new BrowsingHistoryController(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }
}
