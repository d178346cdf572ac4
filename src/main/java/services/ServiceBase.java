package services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.task.DispatchRunnable;

/**
 * A service started through ServiceLauncher: once running in the foreground it hands the start
 * token back so the launcher's caller hears of it.
 */
public abstract class ServiceBase extends Service {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract ServiceBinder getBinder();

    // Posts the foreground notification
    public abstract void startForegroundNotification();

    public void onStartToolbar() {
        startForegroundNotification();
    }

    // Subclasses post their notification in onCreate, before the token is handed back
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mainHandler.post(new DispatchRunnable(9, this, intent));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return getBinder();
    }

    /**
     * Lets a bound caller reach the running service.
     */
    public abstract static class ServiceBinder extends Binder {
        public abstract ServiceBase getService();
    }
}
