/*
 * Declares the permission types 1, 5, 3, 8, 9 and optionally 15, and reports their states. Types 3
 * and 9 get their own runnables. All other guide requests go to BasePermissionUtil.
 */
package permission.vendor;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import logging.Logger2;

import guide.PermissionItem;

import handlers.HandlerRunnable;

import java.util.HashSet;

import app.task.DispatchRunnable;

import permission.BasePermissionUtil;
import permission.PermissionHelper;

public final class SamsungPermissionUtil extends BasePermissionUtil {
    public static final Logger2 logger = new Logger2("SamsungPermissionUtil");

    @Override
    public final HashSet getSupportedTypes() {
        HashSet hashSet = new HashSet();
        hashSet.add(1);
        Logger2 helperLogger = PermissionHelper.logger;
        hashSet.add(5);
        hashSet.add(3);
        hashSet.add(8);
        hashSet.add(9);
        if (PermissionHelper.isType15Supported()) {
            hashSet.add(15);
        }
        return hashSet;
    }

    @Override
    public final int getPermissionState(int type, Context context) {
        // Type 1 comes from Settings.canDrawOverlays, and 3 is the only type that reports -1.
        // Types 5, 8, 9 and 15 come from PermissionHelper, and any other number reports 1.
        if (type == 1) {
            Logger2 helperLogger = PermissionHelper.logger;
            return Settings.canDrawOverlays(context) ? 1 : 0;
        } else if (type != 3) {
            return type == 5 ? PermissionHelper.getType5State(context) : type == 8 ? PermissionHelper.getType8State(context) : type == 9 ? PermissionHelper.getType9State(context) : type == 15 ? PermissionHelper.getType15State() : 1;
        } else {
            return -1;
        }
    }

    @Override
    public final void openPermissionGuide(Activity activity, PermissionItem item) {
        int type = item.type;
        // Type 9 gets its state from PermissionHelper but its guide from a runnable here. Types 1,
        // 5, 8 and 15 go to super.
        if (type == 3) {
            new DispatchRunnable(8, this, activity).run();
        } else if (type == 9) {
            new HandlerRunnable(26, this, activity).run();
        } else {
            super.openPermissionGuide(activity, item);
        }
    }
}
