/*
 * Declares seven or eight permission types and reports their states. Only types 4 and 3 are sent
 * to their own runnables. Every other guide request, including type 1, goes to BasePermissionUtil.
 */
package permission.vendor;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import logging.Logger2;

import com.ironsource.ox_2;
import com.ironsource.rx_2;

import guide.PermissionItem;

import java.util.HashSet;

import permission.BasePermissionUtil;
import permission.PermissionHelper;

public final class OnePlusPermissionUtil extends BasePermissionUtil {
    public static final Logger2 logger = new Logger2("OnePlusPermissionUtil");

    @Override
    public final HashSet getSupportedTypes() {
        HashSet hashSet = new HashSet();
        hashSet.add(1);
        hashSet.add(4);
        hashSet.add(3);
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
        // Type 1 reads Settings.canDrawOverlays (1 when granted, 0 when not), and types 4 and 3
        // report -1. Types 5, 8, 9 and 15 come from PermissionHelper, and anything else, 2 for
        // example, reports 1.
        if (type == 1) {
            Logger2 helperLogger = PermissionHelper.logger;
            return Settings.canDrawOverlays(context) ? 1 : 0;
        } else if (type == 4) {
            return -1;
        } else {
            if (type == 5) {
                return PermissionHelper.getType5State(context);
            }
            if (type != 3) {
                return type == 8 ? PermissionHelper.getType8State(context) : type == 9 ? PermissionHelper.getType9State(context) : type == 15 ? PermissionHelper.getType15State() : 1;
            }
            return -1;
        }
    }

    @Override
    public final void openPermissionGuide(Activity activity, PermissionItem item) {
        int type = item.type;
        // Both runnables run at once on the calling thread. Type 1 is supported but is handled by
        // super.openPermissionGuide.
        if (type == 4) {
            new ox_2(4, this, activity).run();
        } else if (type == 3) {
            new rx_2(5, this, activity).run();
        } else {
            super.openPermissionGuide(activity, item);
        }
    }
}
