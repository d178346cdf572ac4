/*
 * Reacts to the device being unlocked. The inner receiver, given a USER_PRESENT broadcast,
 * dismisses the app's locking screen if one is showing and then, unless the remote config key
 * IsNotifyReminderWhenUserPresentEnabled under notify is false, enqueues the notification reminder
 * job. Because it is a non-static inner class, it needs a monitor instance and uses that monitor's
 * application context rather than the context passed to onReceive.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import logging.Logger2;
import fancy.lib.applock.business.lockingscreen.LockingScreenController;
import fancy.lib.main.service.NotificationReminderJobIntentService;
import fancy.lib.applock.business.lockingscreen.LockingScreenView;
import app.core2.RemoteConfig;

public final class UserPresentMonitor {
    @SuppressLint("StaticFieldLeak")
    public static volatile UserPresentMonitor instance;
    public final Context appContext;

    public static final Logger2 log = new Logger2("UserPresentMonitor");

    public UserPresentMonitor(Context context) {
        appContext = context.getApplicationContext();
    }

    public final class UserPresentReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            log.debug("==> onReceive, UserPresentReceiver");
            // A null intent or any other action is ignored.
            if (intent != null && "android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                Context context2 = appContext;
                LockingScreenController controller = LockingScreenController.getInstance(context2);
                LockingScreenView lockScreen = controller.lockingScreen;
                if (lockScreen != null && lockScreen.isShowing()) {
                    controller.lockingScreen.dismiss();
                }
                if (RemoteConfig.getInstance().getBoolean("notify", "IsNotifyReminderWhenUserPresentEnabled", true)) {
                    // JobIntentService expects one fixed job id per service class, so 180908 must
                    // stay the same wherever this service is enqueued.
                    JobIntentService.enqueueWork(context2, NotificationReminderJobIntentService.class, 180908,
                            new Intent(context2, NotificationReminderJobIntentService.class));
                }

            }
        }
    }
}
