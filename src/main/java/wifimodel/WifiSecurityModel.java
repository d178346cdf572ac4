/*
 * Holds one shared object per process with the Wi-Fi result store and the white list store, both
 * built once from the application context.
 */
package wifimodel;

import android.content.Context;

import dao.DataDao;
import db.ResultStore;

/** The Wi-Fi security data: scan records and the white list. One per process. */
public final class WifiSecurityModel {
    /**
     * Volatile so a thread seeing a non-null value also sees the fully built object in the
     * double-checked lock below.
     */
    public static volatile WifiSecurityModel instance;
    public final Context context;
    public final ResultStore dao;
    public final DataDao whiteListDao;

    public WifiSecurityModel(Context context) {
        this.context = context;
        this.dao = new ResultStore(context);
        this.whiteListDao = new DataDao(context);
    }

    public static WifiSecurityModel getInstance(Context context) {
        if (instance == null) {
            synchronized (WifiSecurityModel.class) {
                if (instance == null) {
                    // Keeps the application context, so a passed activity is not held for the life
                    // of the process.
                    instance = new WifiSecurityModel(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
