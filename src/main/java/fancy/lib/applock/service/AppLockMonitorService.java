/*
 * A service that creates the lock engine (applock.AppLockManager), publishes it as that class's
 * static instance and feeds it the locked packages and the delay and disguise flags. These come
 * from the "app_lock" preferences. It reloads on every start command that is not a stop, and on
 * every ConfigChangeController notification whatever its type. Screen-off clears the delay lock's
 * attempt counts. The stop action and onDestroy stop the engine's scheduler, and onDestroy
 * unpublishes the engine only if it is still the current one.
 */
package fancy.lib.applock.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;

import app.lock.AppLockManager;
import fancy.lib.applock.business.lockingscreen.LockingScreenController;
import fancy.lib.applock.config.ConfigChangeController;
import model.LockedAppInfo;

import java.util.ArrayList;

/**
 * Runs the app lock engine: loads the locked apps and settings, follows their changes, and starts
 * or stops watching the foreground app. Actions: "start_monitor", "stop_monitor" and
 * "skip_package" (the package in "skip_package_name" passes once).
 */
public class AppLockMonitorService extends Service implements ConfigChangeController.Listener {
    public applock.AppLockManager engine;

    /**
     * With delay lock, unlocked apps stay open until the screen turns off.
     */
    public final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The engine is assigned in onCreate before the receiver is registered, so it is set
            // here.
            engine.delayLockController.attemptCounts.clear();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        engine = new applock.AppLockManager(this);
        engine.lockingScreenHost = LockingScreenController.getInstance(this);
        engine.lockState = 1;
        // Publishing the engine lets AppLockingActivity set pendingUnlockPackage on it after an
        // unlock.
        applock.AppLockManager.instance = engine;
        ConfigChangeController.listeners.add(this);
        // ACTION_SCREEN_OFF is delivered only to receivers registered at runtime, which is why
        // this is registered in code.
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        loadConfig();
    }

    /**
     * Reads the locked packages and the lock settings into the engine, which then starts or stops
     * watching.
     */
    public final void loadConfig() {
        SharedPreferences prefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        engine.delayLockEnabled = prefs.getBoolean("delay_lock_enabled", false);
        engine.delayLockController.config.delayEnabled = engine.delayLockEnabled;
        engine.disguiseLockEnabled = prefs.getBoolean("disguise_enabled", false);
        ArrayList<String> packages = new ArrayList<>();
        // The locked app list comes from app.lock.AppLockManager, a different class from the
        // engine.
        for (LockedAppInfo info : AppLockManager.getInstance(this).getLockedAppInfos()) {
            packages.add(info.packageName);
        }
        if (prefs.getBoolean("lock_enabled", false)) {
            engine.setLockedApps(packages);
        } else {
            // When lock is off, null is passed in place of the collected list.
            engine.setLockedApps(null);
        }
    }

    @Override
    public void onConfigChanged(Context context, int type) {
        // Every change type triggers a full reload, and type is not read.
        loadConfig();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent, which falls through to a plain config reload.
        String action = intent == null ? null : intent.getAction();
        if ("stop_monitor".equals(action)) {
            engine.lockMonitor.stopScheduler();
            stopSelf();
            // NOT_STICKY stops the system from restarting the service after it stops itself.
            return START_NOT_STICKY;
        }
        if ("skip_package".equals(action)) {
            // The skip only sets the pending package; the config is then reloaded as on any start.
            engine.pendingUnlockPackage = intent.getStringExtra("skip_package_name");
        }
        loadConfig();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        ConfigChangeController.listeners.remove(this);
        unregisterReceiver(screenOffReceiver);
        engine.lockMonitor.stopScheduler();
        // The check stops a newer service's engine from being cleared by an older instance.
        if (applock.AppLockManager.instance == engine) {
            applock.AppLockManager.instance = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
