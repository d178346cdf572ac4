/*
 * Lazily creates one process-wide holder for the application context and the ClipboardMonitor from
 * ClipboardMonitor.getInstance. Callers reach it through getInstance, which checks for null both
 * before and inside a lock on the class.
 */
package app.common.manager;

import android.annotation.SuppressLint;
import android.content.Context;

import app.clipboard.ClipboardMonitor;

public final class AppManager {

    @SuppressLint("StaticFieldLeak")
    public static AppManager instance;
    public final ClipboardMonitor dataManager;
    public final Context appContext;

    public AppManager(Context context) {
        // Stores the application context rather than the passed one, so the static instance never
        // keeps a short-lived activity context.
        appContext = context.getApplicationContext();
        dataManager = ClipboardMonitor.getInstance(context);
    }

    public static AppManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager(context);
                }
            }
        }
        return instance;
    }
}
