/*
 * Parses the ro.build.version.emui system property once in the constructor into emuiVersion. That
 * value later chooses between older and newer screens in startProtectActivity and
 * HuaweiGuideRunnable. getSupportedTypes varies with the SDK level, and getPermissionState reads
 * the overlay permission directly while deferring types 5, 8, 9 and 15 to PermissionHelper.
 * openPermissionGuide hands each type it matches to a runnable run on the calling thread.
 * openPermissionSetting falls back to openSettings when the com.huawei.systemmanager screen cannot
 * start.
 */
package permission.vendor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import logging.Logger2;

import com.ironsource.ox_2;
import com.ironsource.rx_2;
import com.ironsource.vw_2;
import com.welvelix.common.permissionguide.activity.HuaweiAntiKilledGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity;

import app.actions.ActionRunnable2;
import app.actions.TaskRunnable;
import app.task.DispatchRunnable;

import guide.PermissionItem;

import handlers.HandlerRunnable;

import java.util.HashSet;

import permission.BasePermissionUtil;
import permission.PermissionHelper;

import rom.HuaweiRom;

import utils.ScreenUtils;

public final class HuaweiPermissionUtil extends BasePermissionUtil {
    public static final Logger2 logger = new Logger2("HuaweiPermissionUtil");
    /**
     * The major version read from the property, or -1 when the property is absent or cannot be
     * parsed. Later code compares it with 8.0 to pick screens.
     */
    public final float emuiVersion;

    public HuaweiPermissionUtil() {
        HuaweiRom huaweiRom = HuaweiRom.INSTANCE;
        String n = ScreenUtils.getSystemProperty("ro.build.version.emui");
        // -1 remains the result whenever any check or parse below fails.
        float f = -1.0f;
        if (n != null) {
            // Major version is the part after '_' up to the first '.'
            try {
                // Worked example: for "ab_9.1.0" the '_' is at index 2 and the rest "9.1.0" has
                // '.' at index 1, so "9" is kept and parsed to 9.0. If there is no '_', or '_' is
                // the last character, the guard skips parsing.
                int indexOf = n.indexOf(95);
                if (indexOf >= 0 && indexOf <= n.length() - 2) {
                    String substring = n.substring(indexOf + 1);
                    int indexOf2 = substring.indexOf(46);
                    // A rest that starts with '.' gives index 0 and is skipped. With no '.' at all
                    // the whole rest is parsed, so "ab_10" gives 10.0.
                    if (indexOf2 != 0) {
                        if (indexOf2 > 0) {
                            substring = substring.substring(0, indexOf2);
                        }
                        // Non-numeric text makes Float.valueOf throw NumberFormatException; the
                        // catch below logs it and -1 is kept.
                        f = Float.valueOf(substring);
                    }
                }
            } catch (Exception e) {
                logger.error(null, e);
            }
        }
        this.emuiVersion = f;
    }

    public final void startBootAppManager(Activity activity) {
        try {
            activity.startActivity(new Intent("huawei.intent.action.HSM_BOOTAPP_MANAGER"));
            // The guide is posted only after startActivity has returned, and it runs 500 ms later
            // on the main looper. HuaweiGuideRunnable type 1 then picks guide 20 or guide 1 by
            // emuiVersion; through startProtectActivity it is always 20. If no activity handles
            // the action, nothing is posted and only a log is written. Other exceptions are not
            // caught here.
            new Handler(Looper.getMainLooper()).postDelayed(new HuaweiGuideRunnable(this, activity, 1), 500);
        } catch (ActivityNotFoundException e) {
            logger.error("huawei.intent.action.HSM_BOOTAPP_MANAGER", e);
        }
    }

    @Override
    public final HashSet getSupportedTypes() {
        HashSet hashSet = new HashSet();
        hashSet.add(1);
        hashSet.add(4);
        // Below API 26 types 2 and 3 are offered; from API 26 type 12 is offered instead. The
        // remaining types do not depend on the SDK level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            hashSet.add(2);
            hashSet.add(3);
        } else {
            hashSet.add(12);
        }
        Logger2 helperLogger = PermissionHelper.logger;
        hashSet.add(8);
        hashSet.add(5);
        hashSet.add(9);
        hashSet.add(13);
        if (PermissionHelper.isType15Supported()) {
            hashSet.add(15);
        }
        return hashSet;
    }

    @Override
    public final int getPermissionState(int type, Context context) {
        // Types 4, 2, 3 and 12 report -1. Type 13 is supported but has no branch here, so it
        // reaches the final return and reports 1.
        if (type == 1) {
            return Settings.canDrawOverlays(context) ? 1 : 0;
        }
        if (type == 4) {
            return -1;
        }
        if (type == 2) {
            return -1;
        }
        if (type == 3) {
            return -1;
        }
        if (type == 12) {
            return -1;
        }
        if (type == 5) {
            return PermissionHelper.getType5State(context);
        }
        if (type == 8) {
            return PermissionHelper.getType8State(context);
        }
        if (type == 9) {
            return PermissionHelper.getType9State(context);
        }
        if (type == 15) {
            return PermissionHelper.getType15State();
        }
        return 1;
    }

    @Override
    public final void openPermissionGuide(Activity activity, PermissionItem item) {
        int type = item.type;
        // Types 9 and 15 are supported but not matched below, so they reach
        // super.openPermissionGuide.
        if (type == 1) {
            new TaskRunnable(5, this, activity).run();
        } else if (type == 4) {
            // Makes the same SDK choice as HuaweiGuideRunnable case 0: the newer guide activity
            // from API 27.
            activity.startActivity(Build.VERSION.SDK_INT > Build.VERSION_CODES.O ? new Intent(activity, MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.class) : new Intent(activity, HuaweiAntiKilledGuideDialogActivity.class));
        } else if (type == 2) {
            new ActionRunnable2(9, this, activity).run();
        } else if (type == 3) {
            new vw_2(6, this, activity).run();
        } else if (type == 12) {
            new DispatchRunnable(7, this, activity).run();
        } else if (type == 5) {
            new HandlerRunnable(24, this, activity).run();
        } else if (type == 8) {
            new ox_2(2, this, activity).run();
        } else if (type == 13) {
            new rx_2(3, this, activity).run();
        } else {
            super.openPermissionGuide(activity, item);
        }
    }

    public final void startProtectActivity(Activity activity) {
        // At 8.0 and above the boot-app manager action is used. Below that, including the -1 of an
        // unknown version, the ProtectActivity component is started explicitly.
        if (this.emuiVersion >= 8.0f) {
            startBootAppManager(activity);
            return;
        }
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // A failure here, such as a missing component, is only logged, and no fallback screen
            // is opened.
            logger.error(null, e);
        }
    }

    /** Opens Huawei's permission manager; without it, the app's details in the settings. */
    public final void openPermissionSetting(Activity activity) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // Any exception, not only ActivityNotFoundException, triggers the app-details
            // fallback.
            logger.error(null, e);
            openSettings(activity);
        }
    }

    /** Opens this app's details in the system settings. */
    public final void openSettings(Activity activity) {
        BasePermissionUtil.openAppDetails(activity);
    }
}
