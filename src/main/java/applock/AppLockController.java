/*
 * Gives one shared holder of the app lock config and starts the unlock screen the stored lock type
 * asks for, passing what to do after unlocking as extras.
 */
package applock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import applockcore.AppLockConfig;
import fancy.lib.applock.ui.activity.ConfirmLockPatternActivity;
import fancy.lib.applock.ui.activity.ConfirmLockPinActivity;

/**
 * Holds the app lock settings and opens the screen that asks for the password.
 */
public final class AppLockController {
    @SuppressLint("StaticFieldLeak")
    public static volatile AppLockController instance;
    public final AppLockConfig config;

    public AppLockController(Context context) {
        config = AppLockConfig.getInstance(context);
    }

    /**
     * Double-checked: the volatile field lets the unlocked check see a finished instance, and the
     * locked recheck stops two threads creating two; later calls ignore their context.
     */
    public static AppLockController getInstance(Context context) {
        if (instance == null) {
            synchronized (AppLockController.class) {
                if (instance == null) {
                    instance = new AppLockController(context);
                }
            }
        }
        return instance;
    }

    /**
     * Opens the pattern or PIN confirmation, as the lock type says. purpose and data tell the
     * screen what to do after the unlock.
     */
    public static void showLockScreen(Activity activity, int purpose, String data, boolean newTask,
                                      boolean stopFingerprint, boolean noAnimation) {
        SharedPreferences prefs = activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // Missing preferences or no stored type mean 1, the pattern screen; any other value opens
        // the PIN screen.
        int lockType = prefs == null ? 1 : prefs.getInt("lock_type", 1);
        Intent intent = new Intent(activity, lockType == 1 ? ConfirmLockPatternActivity.class : ConfirmLockPinActivity.class);
        intent.putExtra("purpose", purpose);
        intent.putExtra("data", data);
        intent.putExtra("stop_fingerprint", stopFingerprint);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
        // Called right after startActivity so the opening transition runs with no animation.
        if (noAnimation) {
            activity.overridePendingTransition(0, 0);
        }
    }
}
