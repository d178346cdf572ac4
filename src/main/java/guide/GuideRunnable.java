package guide;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

/** Starts a guide over the settings screen that was just opened; kind 1 is the overlay guide. */
public final class GuideRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public GuideRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(activity.getPackageName(),
                "com.welvelix.common.permissionguide.activity.BlackBackgroundCommonGuideDialogActivity"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("SayWhat", kind == 1 ? 3 : kind);
        activity.startActivity(intent);
    }
}
