/*
 * Reads the state of each special permission from a system service and turns it into 1 or 0, and
 * builds the intent for the settings screen that grants it. Every opener goes through open, which
 * either hands off to the auto-closing request screen or starts the intent for a result. A
 * PermissionHelper object registers a single RequestPermission launcher when it is built. Each
 * result goes to whatever onResultCallback holds at the moment the result arrives.
 */
package permission;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.NotificationManagerCompat;

import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;

import java.util.function.Consumer;

import logging.Logger2;

/**
 * States of the special permissions (1 granted, 0 not) and the settings screens that grant them.
 * Types: 5 notification access, 8 usage access, 9 ignoring battery optimization, 15 all-files
 * access. The openers with autoClose go through PermissionRequestAutoCloseActivity, which comes
 * back by itself once the permission is granted.
 * An instance asks for one runtime permission and hands the result to onResultCallback.
 */
public class PermissionHelper {
    /**
     * BasePermissionUtil also logs its failed settings launches through this logger.
     */
    public static final Logger2 logger = Logger2.forClass(PermissionHelper.class);

    /**
     * Read when the result arrives, not when the launch happens, so it may be set or swapped at
     * any time before then; while it is null the result is dropped.
     */
    public Consumer<Boolean> onResultCallback;
    public final ActivityResultLauncher<String> permissionLauncher;

    /**
     * AndroidX requires registration while the caller is being created, before it is started;
     * requests then go through permissionLauncher.launch with a permission name.
     */
    public PermissionHelper(ActivityResultCaller caller) {
        permissionLauncher = caller.registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (onResultCallback != null) {
                onResultCallback.accept(granted);
            }
        });
    }

    public static boolean isType15Supported() {
        // Build.VERSION_CODES.R is API 30, the first level that has the all-files access screen
        // and Environment.isExternalStorageManager.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static int getType8State(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts; MODE_DEFAULT, MODE_IGNORED or a missing AppOpsManager all give
        // 0.
        return appOps != null && appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED ? 1 : 0;
    }

    public static int getType5State(Context context) {
        // Granted only when this package is among the enabled notification listener packages.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName()) ? 1 : 0;
    }

    public static int getType9State(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager gives 0.
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName()) ? 1 : 0;
    }

    public static int getType15State() {
        // Below API 30 the answer is 1, and the short-circuit keeps isExternalStorageManager,
        // which older levels lack, from being called.
        return !isType15Supported() || Environment.isExternalStorageManager() ? 1 : 0;
    }

    /**
     * Whether the app may change system settings.
     */
    public static boolean isGranted(Context context) {
        return Settings.System.canWrite(context);
    }

    private static void open(Activity activity, String permission, Intent intent, int requestCode, boolean autoClose) {
        // With autoClose the intent is ignored, and the auto-close activity is started with the
        // permission key and request code instead.
        if (autoClose) {
            PermissionRequestAutoCloseActivity.startPermissionRequest(activity, permission, requestCode);
            return;
        }
        // A failed launch, such as no activity handling the intent, is only logged, so the caller
        // gets neither an error nor a result.
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            logger.error("Fail to open settings for " + permission, e);
        }
    }

    private static Uri packageUri(Activity activity) {
        return Uri.parse("package:" + activity.getPackageName());
    }

    public static void requestUsageAccess(Activity activity, int requestCode, boolean autoClose) {
        // Opens the general usage access list rather than a page for this package, under the key
        // usage_stats.
        open(activity, "usage_stats", new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), requestCode, autoClose);
    }

    public static void openAllFilesAccessSettings(Activity activity, boolean autoClose) {
        // Below API 30 nothing happens, and the request code is always 0.
        if (isType15Supported()) {
            open(activity, "manage_all_file", new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri(activity)), 0, autoClose);
        }
    }

    public static void requestAllFilesAccess(Activity activity, int requestCode, boolean autoClose) {
        // Unlike openAllFilesAccessSettings, this passes the caller's request code and makes no
        // API level check.
        open(activity, "manage_all_file", new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri(activity)), requestCode, autoClose);
    }

    public static void openOverlaySettings(Activity activity, int requestCode, boolean autoClose) {
        open(activity, "float_window", new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri(activity)), requestCode, autoClose);
    }

    public static void openNotificationAccessSettings(Activity activity, int requestCode, boolean autoClose) {
        open(activity, "enable_notification", new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), requestCode, autoClose);
    }

    public static void openExactAlarmSettings(Activity activity, int requestCode, boolean autoClose) {
        // Build.VERSION_CODES.S is API 31; on older levels nothing is opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            open(activity, "exact_alarm", new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, packageUri(activity)), requestCode, autoClose);
        }
    }

    public static void openWriteSettings(Activity activity, int requestCode) {
        // Always opens the write settings page for this package directly, without autoClose.
        open(activity, "write_settings", new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, packageUri(activity)), requestCode, false);
    }
}
