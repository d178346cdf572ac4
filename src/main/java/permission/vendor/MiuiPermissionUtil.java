/*
 * Handles the largest type set of these classes. It reads overlay state directly, reads type 10
 * through a reflective AppOpsManager call, and sends guide requests to runnables, to
 * PermissionSettingsRunnable or to the two static helpers. openMiuiPermissionEditor opens the
 * com.miui.securitycenter permission editor for this package and then shows a numbered guide.
 * openAccessibilitySettings opens a system settings fragment and then shows an animated enable
 * guide. Unlike the other classes here, getPermissionState answers -1, not 1, for any type it does
 * not test.
 */
package permission.vendor;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import logging.Logger2;

import com.ironsource.ox_2;
import com.ironsource.rx_2;
import com.welvelix.common.permissionguide.activity.CommonAnimGuideEnableDialogActivity;
import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.MiuiAntiKilledGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import app.config.AppConfig;

import guide.PermissionItem;

import handlers.HandlerRunnable;

import java.util.HashSet;

import jobs.JobRunnable;

import app.actions.ActionRunnable2;
import app.actions.TaskRunnable;

import permission.BasePermissionUtil;
import guide.PermissionGuideManager;
import permission.PermissionHelper;

import rom.MiuiRom;

import utils.ScreenUtils;

public final class MiuiPermissionUtil extends BasePermissionUtil {
    public static final Logger2 logger = Logger2.forClass(MiuiPermissionUtil.class);

    /**
     * Builds an explicit intent for com.android.settings.Settings whose :android:show_fragment
     * extras name ToggleAccessibilityServicePreferenceFragment, titled with the app name from
     * PermissionGuideManager. startActivity has no try around it, so a failed start throws to the
     * caller and the guide dialog is never shown.
     */
    public static void openAccessibilitySettings(Activity activity) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MAIN");
        String packageName = activity.getPackageName();
        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings"));
        intent.putExtra(":android:show_fragment_short_title", 0);
        // This key is written again below with the bundle, and that later putExtra replaces this
        // 0.
        intent.putExtra(":android:show_fragment_args", 0);
        intent.putExtra(":android:show_fragment_title", 0);
        intent.putExtra(":android:no_headers", true);
        intent.putExtra("setting:ui_options", 1);
        Bundle bundle = new Bundle();
        PermissionGuideManager.getInstance().getAppInfo().getClass();
        bundle.putString("summary", null);
        bundle.putString("title", PermissionGuideManager.getInstance().getAppInfo().getAppName());
        PermissionGuideManager.getInstance().getAppInfo().getClass();
        bundle.putString("preference_key", packageName + "/" + ((String) null));
        bundle.putParcelable("component_name", new ComponentName(packageName, (String) null));
        bundle.putBoolean("checked", false);
        intent.putExtra(":android:show_fragment", "com.android.settings.accessibility.ToggleAccessibilityServicePreferenceFragment");
        intent.putExtra(":android:show_fragment_args", bundle);
        activity.startActivity(intent);
        CommonAnimGuideEnableDialogActivity.show(activity, false, activity.getString(R.string.dialog_msg_single_option_enable), activity.getString(R.string.text_open_service));
    }

    public static void openMiuiPermissionEditor(Activity activity, int guideType) {
        MiuiRom miuiRom = MiuiRom.INSTANCE;
        String versionName = ScreenUtils.getSystemProperty("ro.miui.ui.version.name");
        // The action is the same on both branches; only the target class set below depends on the
        // version. A null property makes both equalsIgnoreCase calls false, which selects
        // PermissionsEditorActivity.
        Intent intent = ("v6".equalsIgnoreCase(versionName) || "v7".equalsIgnoreCase(versionName)) ? new Intent("miui.intent.action.APP_PERM_EDITOR") : new Intent("miui.intent.action.APP_PERM_EDITOR");
        if ("v6".equalsIgnoreCase(versionName) || "v7".equalsIgnoreCase(versionName)) {
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        } else {
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        }
        intent.putExtra("extra_pkgname", activity.getPackageName());
        try {
            activity.startActivity(intent);
            // The guideType guide is shown only after the editor started. On failure it is only logged.
            CommonGuideDialogActivity.showGuide(guideType, activity);
        } catch (Exception e) {
            logger.error(null, e);
        }
    }

    @Override
    public final HashSet getSupportedTypes() {
        HashSet hashSet = new HashSet();
        // Twelve types are always added, plus 15 when PermissionHelper.isType15Supported() is
        // true.
        hashSet.add(10);
        hashSet.add(4);
        hashSet.add(2);
        hashSet.add(6);
        hashSet.add(1);
        hashSet.add(11);
        Logger2 helperLogger = PermissionHelper.logger;
        hashSet.add(8);
        hashSet.add(5);
        hashSet.add(9);
        hashSet.add(13);
        hashSet.add(3);
        hashSet.add(14);
        if (PermissionHelper.isType15Supported()) {
            hashSet.add(15);
        }
        return hashSet;
    }

    @Override
    public final int getPermissionState(int type, Context context) {
        int i11 = 1;
        if (type == 1) {
            return Settings.canDrawOverlays(context) ? 1 : 0;
        }
        if (type == 8) {
            return PermissionHelper.getType8State(context);
        }
        if (type == 9) {
            return PermissionHelper.getType9State(context);
        }
        if (type == 5) {
            return PermissionHelper.getType5State(context);
        }
        // i12 starts at -1 and keeps that value when the appops service is null or the reflective
        // call throws. Only a call that completes sets it to 0 or 1.
        int i12 = -1;
        if (type == 10) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
            if (appOpsManager != null) {
                // Hidden MIUI app op 10021, queried through reflection
                try {
                    Integer num = (Integer) appOpsManager.getClass().getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class}).invoke(appOpsManager, new Object[]{10021, Integer.valueOf(android.os.Process.myUid()), context.getPackageName()});
                    // A mode of 0, AppOpsManager.MODE_ALLOWED, gives 1 (i11); any other mode, or a
                    // null result, gives 0. For example, mode 1 returns 0.
                    i12 = (num == null || num.intValue() != 0) ? 0 : i11;
                } catch (Exception e) {
                    logger.error(null, e);
                }
            }
            return i12;
        } else if (type != 15) {
            // Supported types without a test here, namely 4, 2, 6, 11, 13, 3 and 14, all report
            // -1.
            return -1;
        } else {
            return PermissionHelper.getType15State();
        }
    }

    @Override
    public final void openPermissionGuide(Activity activity, PermissionItem item) {
        int type = item.type;
        // The branches for types 1, 4, 3 and 14 cast to FragmentActivity, so those types throw
        // ClassCastException for a plain Activity. Types 5, 8 and 15 are not matched and go to
        // super.
        if (type == 1) {
            // Selector 0 of PermissionSettingsRunnable opens the system overlay screen from API
            // 28, or otherwise the permission editor with guide 32.
            new PermissionSettingsRunnable(this, (FragmentActivity) activity, 0).run();
        } else if (type == 4) {
            Activity activity2 = (FragmentActivity) activity;
            // This SDK test runs the opposite way from the HuaweiPermissionUtil branch. Below API
            // 26 the MiuiOldAndHuaweiNew activity starts, and from API 26
            // MiuiAntiKilledGuideDialogActivity starts.
            activity2.startActivity(Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? new Intent(activity2, MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.class) : new Intent(activity2, MiuiAntiKilledGuideDialogActivity.class));
        } else if (type == 2) {
            new HandlerRunnable(25, this, activity).run();
        } else if (type == 6) {
            new ox_2(3, this, activity).run();
        } else if (type == 9) {
            new rx_2(4, this, activity).run();
        } else if (type == 10) {
            new TaskRunnable(6, this, activity).run();
        } else if (type == 11) {
            new JobRunnable(27, this, activity).run();
        } else if (type == 13) {
            new ActionRunnable2(10, this, activity).run();
        } else if (type == 3) {
            // Selector 1 opens the system app-details page and then guide 37.
            new PermissionSettingsRunnable(this, (FragmentActivity) activity, 1).run();
        } else if (type == 14) {
            // Opens the permission editor directly with guide 38; a failed start is only logged.
            openMiuiPermissionEditor((FragmentActivity) activity, 38);
        } else {
            super.openPermissionGuide(activity, item);
        }
    }
}
