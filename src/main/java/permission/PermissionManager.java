/*
 * Sends runtime permission requests to a separate request screen and gets its answer back through
 * a local broadcast. requestPermissions stores the callback in pendingCallback and starts
 * RuntimePermissionRequestActivity with the permissions and options as extras. The screen later
 * calls sendResult, and resultReceiver passes the granted flag to the stored callback once.
 * register must run before the result is sent, and unregister removes both the receiver and any
 * waiting callback. getApps separately builds the permission manager's list of apps.
 */
package permission;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welvelix.common.runtimepermissionguide.ui.RuntimePermissionRequestActivity;

/**
 * Asks for runtime permissions through RuntimePermissionRequestActivity and reports the outcome to
 * the callback of the last request. The result comes back as a local broadcast, received only
 * between register() and unregister().
 */
public class PermissionManager {
    /**
     * sendResult and the receiver's filter must both use exactly this action string.
     */
    public static final String ACTION_RESULT = "permission.PermissionManager.RESULT";
    /**
     * EXTRA_GRANTED travels in the result broadcast; the keys after it travel on the intent that
     * opens the request screen.
     */
    public static final String EXTRA_GRANTED = "granted";
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_TITLE_RES = "title_res";
    public static final String EXTRA_SUGGEST_DIALOG = "show_suggest_dialog";
    public static final String EXTRA_GUIDE_IF_DENIED = "show_guide_if_denied";

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static PermissionManager instance;

    public final Context context;
    public final int titleRes;
    /**
     * Holds one callback at a time: a second request made before the first answer replaces it, so
     * only the latest caller hears the result.
     */
    public PermissionResultCallback pendingCallback;
    private boolean registered;

    private final BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            // The callback is taken and cleared before it is called, so a repeated broadcast finds
            // null and each request is answered at most once; the granted flag is false when the
            // extra is absent.
            PermissionResultCallback callback = pendingCallback;
            pendingCallback = null;
            if (callback != null) {
                callback.onPermissionResult(intent.getBooleanExtra(EXTRA_GRANTED, false));
            }
        }
    };

    /**
     * titleRes is put unchanged on every request intent; context is used for broadcasts,
     * permission checks and starting the screen.
     */
    public PermissionManager(Context context, int titleRes) {
        this.context = context;
        this.titleRes = titleRes;
    }

    public static synchronized PermissionManager getInstance(Context context) {
        // Only the first caller's context is used, as its application context, and titleRes is
        // always 0.
        if (instance == null) {
            instance = new PermissionManager(context.getApplicationContext(), 0);
        }
        return instance;
    }

    /**
     * Sent by the request screen when it is done.
     */
    public static void sendResult(Context context, boolean granted) {
        Intent intent = new Intent(ACTION_RESULT).putExtra(EXTRA_GRANTED, granted);
        // Sent through LocalBroadcastManager, so it reaches only receivers in this process that
        // registered through it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void register() {
        // The registered flag makes repeated calls do nothing instead of adding the receiver
        // twice.
        if (!registered) {
            registered = true;
            LocalBroadcastManager.getInstance(context).registerReceiver(resultReceiver, new IntentFilter(ACTION_RESULT));
        }
    }

    public void unregister() {
        if (registered) {
            registered = false;
            LocalBroadcastManager.getInstance(context).unregisterReceiver(resultReceiver);
        }
        // Cleared even when the receiver was not registered, so a callback still waiting on a
        // request is forgotten.
        pendingCallback = null;
    }

    /**
     * start and show only register; stop, release and dismiss only unregister.
     */
    public void start() {
        register();
    }

    public void show() {
        register();
    }

    public void stop() {
        unregister();
    }

    public void release() {
        unregister();
    }

    public void dismiss() {
        unregister();
    }

    public boolean hasPermissions(String[] permissions) {
        // Returns false at the first permission that is not granted; an empty array gives true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean arePermissionsGranted(String[] permissions) {
        return hasPermissions(permissions);
    }

    /**
     * Reports at once when all are held; otherwise opens the request screen, first with a dialog
     * that suggests granting them if asked, and with the guide to the settings after a denial if
     * asked.
     */
    public void requestPermissions(String[] permissions, PermissionResultCallback callback, boolean suggestDialog, boolean guideIfDenied) {
        // When every permission is already granted, the callback fires at once and pendingCallback
        // keeps its previous value.
        if (hasPermissions(permissions)) {
            if (callback != null) {
                callback.onPermissionResult(true);
            }
            return;
        }
        pendingCallback = callback;
        Intent intent = new Intent(context, RuntimePermissionRequestActivity.class)
                .putExtra(EXTRA_PERMISSIONS, permissions)
                .putExtra(EXTRA_TITLE_RES, titleRes)
                .putExtra(EXTRA_SUGGEST_DIALOG, suggestDialog)
                .putExtra(EXTRA_GUIDE_IF_DENIED, guideIfDenied);
        // A non-Activity context, such as the application context from getInstance, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void requestPermissions(String[] permissions, PermissionResultCallback callback, boolean suggestDialog) {
        // Shows no settings guide after a denial.
        requestPermissions(permissions, callback, suggestDialog, false);
    }

    /**
     * The installed apps that can be launched, this one left out, sorted by name. Each carries the
     * sensitive permission groups it asks for: bit i of selectionFlags for group i of
     * PermissionGroupList, and in sortOrder the number of sensitive permissions.
     */
    public java.util.ArrayList<app.model.permission.AppPackageItem> getApps() {
        PackageManager pm = context.getPackageManager();
        java.util.ArrayList<app.model.permission.AppPackageItem> apps = new java.util.ArrayList<>();
        for (android.content.pm.PackageInfo info : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
            // Skips this app and any package without a launch intent.
            if (info.packageName.equals(context.getPackageName()) || pm.getLaunchIntentForPackage(info.packageName) == null) {
                continue;
            }
            // Uses the package name as the label when there is no ApplicationInfo.
            String label = info.applicationInfo != null ? String.valueOf(info.applicationInfo.loadLabel(pm)) : info.packageName;
            app.model.permission.AppPackageItem item = new app.model.permission.AppPackageItem(label, info.packageName);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    int group = permissiongroups.PermissionGroupList.groupOf(permission);
                    if (group >= 0) {
                        // READ_CONTACTS and WRITE_CONTACTS both map to group 4, so the flags get
                        // 16 only once while sortOrder rises to 2: sortOrder counts permissions,
                        // not groups.
                        item.selectionFlags |= 1 << group;
                        item.sortOrder++;
                    }
                }
            }
            apps.add(item);
        }
        // Case-insensitive, so "camera" and "Camera" sort as equal.
        apps.sort((a, b) -> a.title.compareToIgnoreCase(b.title));
        return apps;
    }

    public interface PermissionResultCallback {
        /**
         * The default does nothing, so an implementer may leave it out.
         */
        default void onPermissionResult(boolean granted) {
        }
    }
}
