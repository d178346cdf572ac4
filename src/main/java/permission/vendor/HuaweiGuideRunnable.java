/*
 * Holds a HuaweiPermissionUtil, an activity and a type so that a guide step can run later.
 * HuaweiPermissionUtil.startBootAppManager, for example, posts it to a Handler with type 1. Type 0
 * launches a guide activity, and every other type shows a CommonGuideDialogActivity guide chosen
 * by the util's parsed emuiVersion.
 */
package permission.vendor;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.HuaweiAntiKilledGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity;

public final class HuaweiGuideRunnable implements Runnable {
    public final int type;
    public final HuaweiPermissionUtil util;
    public final Activity activity;

    @Override
    public final void run() {
        int i = this.type;
        HuaweiPermissionUtil huaweiPermissionUtil = this.util;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                huaweiPermissionUtil.getClass();
                // The test is above Build.VERSION_CODES.O (API 26), so from API 27 the
                // MiuiOldAndHuaweiNew activity is used. API 26 and below get
                // HuaweiAntiKilledGuideDialogActivity.
                activity.startActivity(Build.VERSION.SDK_INT > Build.VERSION_CODES.O ? new Intent(activity, MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.class) : new Intent(activity, HuaweiAntiKilledGuideDialogActivity.class));
                return;
            default:
                // emuiVersion is -1 when the property could not be parsed, and that value lands on
                // guide 1.
                if (huaweiPermissionUtil.emuiVersion >= 8.0f) {
                    CommonGuideDialogActivity.showGuide(20, activity);
                } else {
                    CommonGuideDialogActivity.showGuide(1, activity);
                }
                return;
        }
    }

    public HuaweiGuideRunnable(HuaweiPermissionUtil huaweiPermissionUtil, Activity activity, int i) {
        this.type = i;
        this.util = huaweiPermissionUtil;
        this.activity = activity;
    }
}
