/*
 * Describes one set of permission types for the base class: getSupportedTypes builds the set of
 * type numbers, getPermissionState reports a state for one type, and openPermissionGuide starts a
 * guide for one type. Types 1, 6, 4 and 2 have no state reading here, and each gets its own
 * runnable. Types 5, 8, 9 and 15 are read through PermissionHelper and their guides are left to
 * BasePermissionUtil.
 */
package permission.vendor;

import android.app.Activity;
import android.content.Context;

import logging.Logger2;

import com.ironsource.rx_2;

import guide.PermissionItem;

import java.util.HashSet;

import jobs.JobRunnable;

import app.actions.ActionRunnable2;
import app.actions.TaskRunnable;

import permission.BasePermissionUtil;
import permission.PermissionHelper;

public final class AltPermissionUtil extends BasePermissionUtil {
    public static final Logger2 logger = Logger2.forClass(AltPermissionUtil.class);

    @Override
    public final HashSet getSupportedTypes() {
        HashSet hashSet = new HashSet();
        hashSet.add(1);
        hashSet.add(6);
        hashSet.add(4);
        hashSet.add(2);
        Logger2 helperLogger = PermissionHelper.logger;
        hashSet.add(5);
        hashSet.add(8);
        hashSet.add(9);
        // 15 is added only when PermissionHelper.isType15Supported() is true, so a fresh set of
        // seven or eight members is returned on every call.
        if (PermissionHelper.isType15Supported()) {
            hashSet.add(15);
        }
        return hashSet;
    }

    @Override
    public final int getPermissionState(int type, Context context) {
        // Types 1, 6, 4 and 2 return the constant -1. Any type not tested below, 3 for example,
        // falls through to 1.
        if (type == 1) {
            return -1;
        }
        if (type == 6) {
            return -1;
        }
        if (type == 4) {
            return -1;
        }
        if (type == 2) {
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
        // Each matched branch runs its runnable at once on the calling thread instead of posting
        // it. Unmatched types, 5 for example, go to the base implementation.
        if (type == 1) {
            new rx_2(6, this, activity).run();
        } else if (type == 6) {
            new TaskRunnable(8, this, activity).run();
        } else if (type == 4) {
            new JobRunnable(29, this, activity).run();
        } else if (type == 2) {
            new ActionRunnable2(12, this, activity).run();
        } else {
            super.openPermissionGuide(activity, item);
        }
    }
}
