/*
 * Declares the types 1, 2, 4, 7, 8, 5, 9 and, when PermissionHelper.isType15Supported() is true,
 * 15, and reports their states. Types 1, 2, 4 and 7 are sent to dedicated runnables, while 5, 8, 9
 * and 15 are left to BasePermissionUtil. Types 2, 4 and 7 report the constant -1.
 */
package permission.vendor;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import logging.Logger2;

import com.ironsource.vw_2;

import guide.PermissionItem;

import java.util.HashSet;

import jobs.JobRunnable;

import app.actions.ActionRunnable2;
import app.actions.TaskRunnable;

import permission.BasePermissionUtil;
import permission.PermissionHelper;

public final class OppoPermissionUtil extends BasePermissionUtil {
    public static final Logger2 logger = new Logger2("OppoPermissionUtil");
    public boolean flag;

    @Override
    public final HashSet getSupportedTypes() {
        HashSet hashSet = new HashSet();
        hashSet.add(1);
        hashSet.add(2);
        hashSet.add(4);
        hashSet.add(7);
        Logger2 helperLogger = PermissionHelper.logger;
        hashSet.add(8);
        hashSet.add(5);
        hashSet.add(9);
        if (PermissionHelper.isType15Supported()) {
            hashSet.add(15);
        }
        return hashSet;
    }

    @Override
    public final int getPermissionState(int type, Context context) {
        if (type == 1) {
            Logger2 helperLogger = PermissionHelper.logger;
            // Only type 1 is read from the system here, through Settings.canDrawOverlays: 1 when
            // granted, 0 when not.
            return Settings.canDrawOverlays(context) ? 1 : 0;
        } else if (type == 2) {
            return -1;
        } else {
            if (type == 4) {
                return -1;
            }
            if (type == 5) {
                return PermissionHelper.getType5State(context);
            }
            if (type == 7) {
                return -1;
            }
            // Types outside the tested ones, such as 3, report 1.
            return type == 8 ? PermissionHelper.getType8State(context) : type == 9 ? PermissionHelper.getType9State(context) : type == 15 ? PermissionHelper.getType15State() : 1;
        }
    }

    @Override
    public final void openPermissionGuide(Activity activity, PermissionItem item) {
        int type = item.type;
        // Each runnable receives this util and the activity and runs at once on the calling
        // thread. Unmatched types go to super.
        if (type == 1) {
            new TaskRunnable(7, this, activity).run();
        } else if (type == 2) {
            new JobRunnable(28, this, activity).run();
        } else if (type == 4) {
            new ActionRunnable2(11, this, activity).run();
        } else if (type == 7) {
            new vw_2(7, this, activity).run();
        } else {
            super.openPermissionGuide(activity, item);
        }
    }
}
