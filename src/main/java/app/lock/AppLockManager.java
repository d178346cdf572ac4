package app.lock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import applock.AppLockController;

import logging.Logger;

import fancy.lib.applock.ui.activity.AppLockMainActivity;
import fancy.lib.applock.ui.activity.InitAppLockActivity;

import util.ActivityStarter;

public final class AppLockManager {
    public AppLockController lockSettings;
    public Context context;

    @SuppressLint("StaticFieldLeak")
    public static AppLockManager instance;

    public static AppLockManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AppLockManager.class) {
                if (instance == null) {
                    final AppLockManager instance2 = new AppLockManager();

                    instance2.context = context.getApplicationContext();
                    instance2.lockSettings = AppLockController.getInstance(context);

                    instance = instance2;
                }
            }
        }
        return instance;
    }

    public static void launchLockScreen(Activity activity) {
        final SharedPreferences prefs = activity.getSharedPreferences("app_lock", 0);
        final boolean inited = prefs != null && prefs.getBoolean("inited", false);

        if (!inited) {
            ActivityStarter.start(activity, InitAppLockActivity.class);
        } else {
            final SharedPreferences prefs2 = activity.getSharedPreferences("app_lock", 0);
            final int lockType = prefs2 == null ? 1 : prefs2.getInt("lock_type", 1);

            if (lockType == 1) {
                final SharedPreferences prefs3 = activity.getSharedPreferences("app_lock", 0);
                final String code = prefs3 == null ? null : prefs3.getString("pattern_code_hash", null);
                final boolean set = !TextUtils.isEmpty(code);

                if (set) {
                    AppLockController.showLockScreen(activity, 1, null, false, true, false);

                    return;
                }
            }

            if (lockType != 2) {
                ActivityStarter.start(activity, AppLockMainActivity.class);

                return;
            }

            final SharedPreferences prefs4 = activity.getSharedPreferences("app_lock", 0);
            final String code = prefs4 == null ? null : prefs4.getString("pin_code_hash", null);
            final boolean set = !TextUtils.isEmpty(code);

            if (!set) {
                ActivityStarter.start(activity, AppLockMainActivity.class);
                return;
            }

            AppLockController.showLockScreen(activity, 1, null, false, true, false);
        }
    }

    static {
        Logger.forClass(AppLockManager.class);
    }
}
