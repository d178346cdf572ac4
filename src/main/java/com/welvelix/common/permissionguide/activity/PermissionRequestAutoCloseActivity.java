/*
 * Opens a system settings screen where the user can grant one special permission, watches for the
 * grant, and then closes so the caller gets control back. startPermissionRequest starts this
 * activity for a result with a permission key. onCreate maps that key to a PermissionHandler, and
 * the first onResume asks the handler to open settings, then checks isGranted every 200 ms on the
 * main thread. Once the grant is seen, this activity is started again with the same key, and a
 * resume with the handler already handled finishes it. A tap on the root view or a failed request
 * also finishes it.
 */
package com.welvelix.common.permissionguide.activity;

import analytics.Analytics;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import presenter.PresenterActivity;

import app.compat.AppOpsRotationCompat;
import app.compat.WindowScaleCompat;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.function.Supplier;

import guide.PermissionGuideUtils;

import logging.Logger2;

import mvp.BasePresenter;

import java.util.HashMap;

public class PermissionRequestAutoCloseActivity extends PresenterActivity<BasePresenter> {

    // Supported permission keys, each mapped to a factory of its handler.
    public static final HashMap<String, Supplier<PermissionHandler>> permissionHandlers;
    /**
     * Carries the 200 ms grant checks on the main looper; onDestroy drops every pending callback
     * from it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * This is the key read from the "aola:permission" extra in onCreate. It is also sent with the
     * failure analytics event and put on the intent when the activity is started again.
     */
    public String permission;
    /**
     * Created once per activity instance from the supplier map; its handled flag decides whether
     * onResume opens settings or finishes.
     */
    public PermissionHandler handler;

    static {
        // Double-brace initialization builds an anonymous HashMap subclass. The all-files key is
        // added only on API 30 and above, and the exact-alarm key only on API 31 and above, so on
        // older devices onCreate throws for those keys.
        permissionHandlers = new HashMap<String, Supplier<PermissionHandler>>() {
            {
                put("usage_stats", UsageStatsHandler::new);
                put("float_window", OverlayHandler::new);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    put("manage_all_file", AllFilesHandler::new);
                }
                put("enable_notification", NotificationHandler::new);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    put("exact_alarm", AlarmHandler::new);
                }
            }
        };
    }

    /**
     * resultCode is used as the request code of startActivityForResult, which is how the caller
     * recognises the result when this activity finishes. The key must be one of the map's keys for
     * the running API level.
     */
    public static void startPermissionRequest(Activity activity, String permission, int resultCode) {
        Intent intent = new Intent(activity, PermissionRequestAutoCloseActivity.class);
        intent.putExtra("aola:permission", permission);
        activity.startActivityForResult(intent, resultCode);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_permission_listen);
        // A tap anywhere on the root view ends the request early, whether or not the permission
        // was granted.
        findViewById(R.id.root).setOnClickListener(view -> finish());

        permission = getIntent().getStringExtra("aola:permission");
        Supplier<PermissionHandler> handlerMaker = permissionHandlers.get(permission);
        // An unknown key, or null when the extra is missing, has no supplier, so the activity
        // fails at once with a RuntimeException instead of running without a handler.
        if (handlerMaker == null) {
            throw new RuntimeException(String.format("permission[%s] is not support", permission));
        }
        handler = handlerMaker.get();
    }

    @Override
    public final void onDestroy() {
        // Passing null removes every pending callback and message, which stops the startAutoClose
        // loop.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any resume after the first finds handled set and finishes, for example on return from
        // settings; this is how settings are opened at most once per handler.
        if (handler.handled) {
            finish();
            return;
        }
        try {
            // handled is set before the request, so even if requestPermission throws, a later
            // resume will not try again; the catch below finishes anyway.
            handler.handled = true;
            handler.requestPermission(this);
            // The first grant check runs 200 ms after settings were launched, and startAutoClose
            // then reschedules itself.
            mainHandler.postDelayed(() -> startAutoClose(this), 200);
        } catch (Exception e) {
            // Any exception from opening settings or the guide, such as an
            // ActivityNotFoundException for a missing settings screen, is reported with the
            // permission key before the activity finishes.
            HashMap params = new HashMap<>();
            params.put("permission", permission);
            Analytics.getInstance().sendEvent("jump_to_permission_auto_close_failed", params);
            finish();
        }
    }

    // Brings this activity back once the permission is granted, otherwise checks again shortly.
    public static void startAutoClose(PermissionRequestAutoCloseActivity activity) {
        // The loop stops once the activity is finishing, for example after a root tap or a resume
        // with handled set.
        if (activity.isFinishing()) {
            return;
        }

        // The granted branch does not reschedule, so polling ends there; the intent it starts
        // carries the same key. Polling keeps going while settings are in front, because only
        // finishing or onDestroy stops it.
        if (activity.handler.isGranted(activity)) {
            Intent intent = new Intent(activity, PermissionRequestAutoCloseActivity.class);
            intent.putExtra("aola:permission", activity.permission);
            activity.startActivity(intent);
        } else {
            activity.mainHandler.postDelayed(() -> startAutoClose(activity), 200);
        }
    }

    public static final class AlarmHandler extends PermissionHandler {

        @Override
        public final void requestPermission(Activity activity) {
            // Opens the exact-alarm settings for this package through a "package:" URI, then calls
            // CommonGuideDialogActivity.showGuide with 4 on top of that screen.
            Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
            Uri uri = Uri.parse("package:" + activity.getPackageName());
            intent.setData(uri);
            activity.startActivity(intent);
            CommonGuideDialogActivity.showGuide(4, activity);
        }

        @Override
        public final boolean isGranted(@NonNull Activity activity) {
            Logger2 logger = PermissionGuideUtils.logger;
            // canScheduleExactAlarms exists from API 31, which matches the S check that limits
            // this handler to those devices.
            return ((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).canScheduleExactAlarms();
        }
    }


    public static final class NotificationHandler extends PermissionHandler {

        @Override
        public final void requestPermission(Activity activity) {
            Intent intent;
            // From API 26 the app's notification settings screen is tried first, and the app
            // details screen is opened if starting it throws. Older versions go straight to app
            // details. This handler shows no guide.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    intent = new Intent();
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                    activity.startActivity(intent);
                } catch (Exception e) {
                    intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                }
            } else {
                intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            }
        }

        @Override
        public final boolean isGranted(@NonNull Activity activity) {
            // This reports whether notifications are enabled for the app as a whole, not per
            // channel.
            return ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled();
        }
    }


    public static final class AllFilesHandler extends PermissionHandler {
        @Override
        public final void requestPermission(Activity activity) {
            Uri uri = Uri.parse("package:" + activity.getPackageName());
            Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", uri);
            // The explicit settings component is used only if it resolves on this device;
            // otherwise the implicit action with the default category is sent.
            intent.setComponent(new ComponentName("com.android.settings",
                    "com.android.settings.Settings$AppManageExternalStorageActivity"));
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else {
                Intent fallbackIntent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", uri);
                fallbackIntent.addCategory(Intent.CATEGORY_DEFAULT);
                activity.startActivity(fallbackIntent);
            }
            CommonGuideDialogActivity.showGuide(4, activity);
        }

        @Override
        public final boolean isGranted(@NonNull Activity activity) {
            // Checks this app's all-files access, which is available from API 30; the map's R
            // check ensures that level.
            return Environment.isExternalStorageManager();
        }
    }

    public static final class UsageStatsHandler extends PermissionHandler {

        @Override
        public final void requestPermission(Activity activity) {
            // Tries the explicit usage-access component with this package's URI first, then the
            // implicit action with the same URI. If anything throws, it opens the generic
            // usage-access screen with no URI.
            try {
                String packageName = activity.getPackageName();
                Uri uri = Uri.parse("package:" + packageName);
                Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS", uri)
                        .setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$AppUsageAccessSettingsActivity"));
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                } else {
                    activity.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS", uri));
                }
            } catch (Exception e) {
                activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
            }
            // The guide variant depends on the API level: 4 from API 29 and 3 below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                CommonGuideDialogActivity.showGuide(4, activity);
            } else {
                CommonGuideDialogActivity.showGuide(3, activity);
            }
        }

        @Override
        public final boolean isGranted(@NonNull Activity activity) {
            int mode;
            AppOpsManager appOpsManager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
            // From API 29 the op is checked through AppOpsRotationCompat; before that, checkOp is
            // called with the op's string name. Only MODE_ALLOWED counts, so MODE_DEFAULT or
            // MODE_IGNORED read as not granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mode = AppOpsRotationCompat.checkGetUsageStatsOp(
                        appOpsManager, Process.myUid(), activity.getPackageName());
            } else {
                mode = appOpsManager.checkOp("android:get_usage_stats", Process.myUid(), activity.getPackageName());
            }
            return mode == AppOpsManager.MODE_ALLOWED;
        }
    }

    public static final class OverlayHandler extends PermissionHandler {
        @Override
        public final void requestPermission(Activity activity) {
            Uri uri = Uri.parse("package:" + activity.getPackageName());
            // Unlike the other handlers, there is no resolve check or fallback here, so a missing
            // screen throws and onResume's catch finishes the activity.
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uri);
            activity.startActivity(intent);
            // The guide variant is 3 from API 30 and 4 below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                CommonGuideDialogActivity.showGuide(3, activity);
            } else {
                CommonGuideDialogActivity.showGuide(4, activity);
            }
        }

        @Override
        public final boolean isGranted(@NonNull Activity activity) {
            int result;
            AppOpsManager appOpsManager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
            // From API 29 the check goes through WindowScaleCompat; otherwise checkOpNoThrow is
            // called with the op's string name. Only MODE_ALLOWED counts as granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                result = WindowScaleCompat.checkSystemAlertWindowOp(
                        appOpsManager, Process.myUid(), activity.getPackageName());
            } else {
                result = appOpsManager.checkOpNoThrow("android:system_alert_window", Process.myUid(), activity.getPackageName());
            }
            return result == AppOpsManager.MODE_ALLOWED;
        }
    }

    /**
     * Each subclass opens one settings screen and reports whether its permission is now held.
     * Every activity instance gets a fresh handler from the supplier map, so handled starts false
     * for each one.
     */
    public abstract static class PermissionHandler {

        // Set once the settings screen was opened, so the next resume closes the activity.
        public boolean handled = false;

        /**
         * Called once from onResume. It may throw, and onResume treats that as a failed jump to
         * settings.
         */
        public abstract void requestPermission(Activity activity);

        /**
         * startAutoClose calls this every 200 ms on the main thread until the permission is
         * granted or the activity finishes, so its cost is paid on each check.
         */
        public abstract boolean isGranted(@NonNull Activity activity);
    }
}
