/*
 * Offers the permission types 1, 5, 8, 9 and, when PermissionHelper.isType15Supported() is true,
 * 15, and reports their states. Opening a guide is inherited unchanged from BasePermissionUtil,
 * because this class does not override openPermissionGuide.
 */
package permission.vendor;

import android.content.Context;
import android.provider.Settings;

import logging.Logger2;

import java.util.HashSet;

import permission.BasePermissionUtil;
import permission.PermissionHelper;

public final class GenericPermissionUtil extends BasePermissionUtil {
    static {
        String tag = Logger2.appTag;
    }

    @Override
    public final HashSet getSupportedTypes() {
        HashSet hashSet = new HashSet();
        hashSet.add(1);
        Logger2 helperLogger = PermissionHelper.logger;
        hashSet.add(5);
        hashSet.add(8);
        hashSet.add(9);
        if (PermissionHelper.isType15Supported()) {
            hashSet.add(15);
        }
        return hashSet;
    }

    @Override
    public final int getPermissionState(int type, Context context) {
        if (type == 1) {
            Logger2 logger = PermissionHelper.logger;
            // Type 1 is read from Settings.canDrawOverlays on each call: 1 when granted, 0 when
            // not.
            return Settings.canDrawOverlays(context) ? 1 : 0;
        } else if (type == 5) {
            return PermissionHelper.getType5State(context);
        } else {
            if (type == 8) {
                return PermissionHelper.getType8State(context);
            }
            // Types outside 1, 5, 8, 9 and 15 report 1.
            return type == 9 ? PermissionHelper.getType9State(context) : type == 15 ? PermissionHelper.getType15State() : 1;
        }
    }
}
