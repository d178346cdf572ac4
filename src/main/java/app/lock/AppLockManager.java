/*
 * Manages app lock through a lazily created singleton that holds the application context, the lock
 * settings controller and a DAO over the locked-app database. Settings live in the private
 * "app_lock" SharedPreferences. Most setters write their key and then call
 * ConfigChangeController.notifyChanged with a code for that setting. Locked packages are read from
 * and inserted into the locked_app table, and refresh starts or stops the monitor service to match
 * lock_enabled. The static launchLockScreen sends an activity to setup, to the lock screen or to
 * the main app-lock screen, depending on the stored state.
 */
package app.lock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.applock.db.AppLockDatabase;
import app.applock.db.LockedAppDao;
import applock.AppLockController;
import fancy.lib.applock.config.ConfigChangeController;
import fancy.lib.applock.service.AppLockMonitorService;
import model.AppInfo;
import model.LockedAppInfo;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import fancy.lib.applock.ui.activity.AppLockMainActivity;
import fancy.lib.applock.ui.activity.InitAppLockActivity;

import util.ActivityStarter;

public final class AppLockManager {
    public static final Logger LOG = Logger.forClass(AppLockManager.class);
    public AppLockController lockSettings;
    public Context context;
    /**
     * Set once in getInstance; lockApps gets a writable database through its open helper.
     */
    public LockedAppDao lockedAppDao;

    /**
     * Only the application context is stored, so no caller's activity is held by the static
     * instance.
     */
    @SuppressLint("StaticFieldLeak")
    public static AppLockManager instance;

    /**
     * Double-checked locking: the manager is fully built in a local variable and assigned last.
     * Later calls ignore their context argument and return the first instance.
     */
    public static AppLockManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AppLockManager.class) {
                if (instance == null) {
                    final AppLockManager manager = new AppLockManager();

                    manager.context = context.getApplicationContext();
                    manager.lockSettings = AppLockController.getInstance(context);
                    manager.lockedAppDao = new LockedAppDao(manager.context, AppLockDatabase.getInstance(manager.context));

                    instance = manager;
                }
            }
        }
        return instance;
    }

    /**
     * Routing: if setup has not run, the setup screen opens. Lock type 1 with a pattern hash, or
     * type 2 with a PIN hash, shows the lock screen. Anything else opens AppLockMainActivity.
     * Example: inited, lock_type 1 and an empty pattern hash fall through, and since 1 != 2 the
     * main screen opens.
     */
    public static void launchLockScreen(Activity activity) {
        final SharedPreferences prefs = activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // A null preferences object or a missing key both count as not set up.
        final boolean inited = prefs != null && prefs.getBoolean("inited", false);

        if (!inited) {
            ActivityStarter.start(activity, InitAppLockActivity.class);
        } else {
            final SharedPreferences prefs2 = activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            // A missing lock_type defaults to 1, the pattern branch.
            final int lockType = prefs2 == null ? 1 : prefs2.getInt("lock_type", 1);

            if (lockType == 1) {
                final SharedPreferences prefs3 = activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                final String code = prefs3 == null ? null : prefs3.getString("pattern_code_hash", null);
                final boolean set = !TextUtils.isEmpty(code);

                if (set) {
                    AppLockController.showLockScreen(activity, 1, null, false, true, false);

                    return;
                }
            }

            // Type 1 without a pattern hash, and any type other than 1 or 2, end here on the main
            // screen.
            if (lockType != 2) {
                ActivityStarter.start(activity, AppLockMainActivity.class);

                return;
            }

            final SharedPreferences prefs4 = activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            final String code = prefs4 == null ? null : prefs4.getString("pin_code_hash", null);
            final boolean set = !TextUtils.isEmpty(code);

            // Type 2 without a stored PIN hash also opens the main screen.
            if (!set) {
                ActivityStarter.start(activity, AppLockMainActivity.class);
                return;
            }

            AppLockController.showLockScreen(activity, 1, null, false, true, false);
        }
    }

    /**
     * The launchable apps of the device, one per package, without this app itself.
     */
    public final ArrayList<AppInfo> getInstalledApps() {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 0);
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (ResolveInfo info : infos) {
            AppInfo app = new AppInfo(info.activityInfo.packageName);
            // contains compares with AppInfo.equals by scanning the list, so the loop is quadratic
            // in the number of launcher entries.
            if (!app.packageName.equals(context.getPackageName()) && !apps.contains(app)) {
                apps.add(app);
            }
        }
        return apps;
    }

    public final ArrayList<LockedAppInfo> getLockedAppInfos() {
        ArrayList<LockedAppInfo> apps = new ArrayList<>();
        Cursor cursor = lockedAppDao.queryAllLockedApps();
        // The finally block closes the cursor even if reading a column throws.
        try {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws if a column is missing; disguise_lock is true only
                // for the value 1, and 0 or any other number gives false.
                apps.add(new LockedAppInfo(cursor.getString(cursor.getColumnIndexOrThrow("package_name")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("disguise_lock")) == 1));
            }
        } finally {
            cursor.close();
        }
        return apps;
    }

    public final ArrayList<AppInfo> getLockedApps() {
        // Copies the locked entries into a list typed as AppInfo, which compiles only because
        // LockedAppInfo is a subtype of AppInfo.
        return new ArrayList<AppInfo>(getLockedAppInfos());
    }

    /**
     * Adds the packages to locked_app; packages already locked are skipped. Returns how many were
     * added.
     */
    public final int lockApps(List<String> packageNames) {
        SQLiteDatabase db = ((AppLockDatabase) lockedAppDao.openHelper).getWritableDatabase();
        int count = 0;
        for (String packageName : packageNames) {
            ContentValues values = new ContentValues();
            values.put("package_name", packageName);
            // CONFLICT_IGNORE returns -1 for a skipped row, so only new rows are counted: locking
            // [a, b] while a is already locked returns 1, and a package repeated in the list is
            // counted once.
            if (db.insertWithOnConflict("locked_app", null, values, SQLiteDatabase.CONFLICT_IGNORE) != -1) {
                count++;
            }
        }
        // Change code 4 is sent only when at least one row was inserted.
        if (count > 0) {
            ConfigChangeController.notifyChanged(4, context);
        }
        return count;
    }

    public final boolean isResetPasswordSet() {
        SharedPreferences prefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // The reset password counts as set only when a non-empty encrypted security answer is
        // stored.
        return prefs != null && !TextUtils.isEmpty(prefs.getString("encrypted_security_answer", null));
    }

    /**
     * putInt does not notify, so change code 2 is sent here.
     */
    public final void setLockType(int lockType) {
        putInt("lock_type", lockType);
        ConfigChangeController.notifyChanged(2, context);
    }

    /**
     * Stores the hash of a new PIN.
     */
    public final void setPassword(String passwordHash) {
        SharedPreferences prefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        if (prefs != null) {
            prefs.edit().putString("pin_code_hash", passwordHash).apply();
        }
        // The notify with code 3 runs even when preferences are null; setPinEnabled sends the same
        // code.
        ConfigChangeController.notifyChanged(3, context);
    }

    public final void setPinEnabled(boolean enabled) {
        putBoolean("pin_enabled", enabled, 3);
    }

    public final void setEnabled(boolean enabled) {
        putBoolean("lock_enabled", enabled, 1);
    }

    public final void setBreakInAlertEnabled(boolean enabled) {
        putBoolean("break_in_alert_enabled", enabled, 5);
    }

    public final void setHidePatternPathEnabled(boolean enabled) {
        putBoolean("hide_pattern_path_enabled", enabled, 6);
    }

    public final void setRandomKeyboardEnabled(boolean enabled) {
        putBoolean("random_password_keyboard_enabled", enabled, 8);
    }

    public final void setDelayLockEnabled(boolean enabled) {
        putBoolean("delay_lock_enabled", enabled, 9);
    }

    public final void setDisguiseLockEnabled(boolean enabled) {
        // Unlike the other setters, this writes through the controller's config, and no change
        // code is sent here.
        lockSettings.config.setDisguiseLockEnabled(enabled);
    }

    /**
     * Starts the monitor while app lock is on, stops it otherwise.
     */
    public final void refresh() {
        SharedPreferences prefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        boolean enabled = prefs != null && prefs.getBoolean("lock_enabled", false);
        Intent intent = new Intent(context, AppLockMonitorService.class);
        // Both starting and stopping are requests to the same service, told apart only by the
        // action string.
        intent.setAction(enabled ? "start_monitor" : "stop_monitor");
        try {
            context.startService(intent);
        } catch (IllegalStateException e) {
            LOG.error("Failed to start AppLockMonitorService", e);
        }
    }

    /**
     * apply writes asynchronously; a null preferences object skips the write without notifying.
     */
    private void putInt(String key, int value) {
        SharedPreferences prefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        if (prefs != null) {
            prefs.edit().putInt(key, value).apply();
        }
    }

    /**
     * Writes the flag with apply, then sends changeType even if preferences were null.
     */
    private void putBoolean(String key, boolean value, int changeType) {
        SharedPreferences prefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        if (prefs != null) {
            prefs.edit().putBoolean(key, value).apply();
        }
        ConfigChangeController.notifyChanged(changeType, context);
    }
}
