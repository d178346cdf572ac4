/*
 * Keeps one object per process that turns app lock on or off through AppLockManager and asks
 * ServiceLauncher to start the monitor service. getInstance builds it once under a lock; both
 * actions use the application context taken in the constructor, so the caller's context may be any
 * component.
 */
package xo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import app.lock.AppLockManager;
import callbacks.StartServiceCallback;
import fancy.lib.applock.service.AppLockMonitorService;
import service.ServiceLauncher;

/**
 * Turns app lock on or off and starts the monitor service.
 */
public final class AppLockIntegratorManager {
    /**
     * The field is static but holds only the application context, which lives as long as the
     * process.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile AppLockIntegratorManager instance;
    public final Context context;

    public AppLockIntegratorManager(Context context) {
        // Storing the application context rather than the caller's avoids holding an activity.
        this.context = context.getApplicationContext();
    }

    public static AppLockIntegratorManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AppLockIntegratorManager.class) {
                if (instance == null) {
                    instance = new AppLockIntegratorManager(context);
                }
            }
        }
        return instance;
    }

    public final void setLockEnabled(boolean enabled) {
        AppLockManager.getInstance(context).setEnabled(enabled);
    }

    public final void startMonitor() {
        Intent intent = new Intent(context, AppLockMonitorService.class);
        // The service tells this start request apart by its action string.
        intent.setAction("start_monitor");
        // The two false flags and the callback code are passed on as they are; their meaning lies
        // in ServiceLauncher.
        ServiceLauncher.getInstance(context).startService(intent, false, false, new StartServiceCallback(1));
    }
}
