/*
 * Starts a virus pattern update check unless the remote switch turns it off or the virus_scan
 * preferences record a check within the last 12 hours. It reads that timestamp but does not write
 * it itself.
 */
package fancy.lib.antivirus.business.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import logging.Logger2;

import controller.VirusPatternController;

import tasks.CheckVirusPatternUpdateTask;

import app.core2.RemoteConfig;

public class AntivirusPatternUpdateNotificationReceiver extends BroadcastReceiver {

    public static final Logger2 logger = new Logger2("AntivirusPatternUpdateNotificationReceiver");

    private static final String SCAN_PREF = "virus_scan";
    private static final String PREF_LAST_CHECK_VIRUS_PATTERN_UPDATE_TIME = "last_check_virus_pattern_update_time";

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) return;

        logger.debug("==> onReceive");

        // A missing config value counts as enabled.
        if (!RemoteConfig.getInstance().getBoolean("app", "IsVirusPatternUpdateEnabled", true)) {
            logger.debug("Virus pattern update not enabled");
            return;
        }

        long nowTime = System.currentTimeMillis();
        // 12 hours
        long updateInterval = 43200000L;
        long lastCheckVirusPatternUpdateTime = 0;
        SharedPreferences preferences = context.getSharedPreferences(SCAN_PREF, Context.MODE_PRIVATE);
        if (preferences != null) {
            lastCheckVirusPatternUpdateTime = preferences.getLong(PREF_LAST_CHECK_VIRUS_PATTERN_UPDATE_TIME, 0);
        }
        // Skips only when the stored time is in the past and less than 12 h old. A stored 0 gives
        // a huge gap, so the check runs; a stored time ahead of the clock fails the first test, so
        // it also runs.
        if (nowTime > lastCheckVirusPatternUpdateTime
                && nowTime - lastCheckVirusPatternUpdateTime < updateInterval) {
            logger.debug("has checked virus pattern within 12 hours, no need to notify");
            return;
        }

        VirusPatternController notificationManager = VirusPatternController.getInstance(context);
        CheckVirusPatternUpdateTask notification = new CheckVirusPatternUpdateTask(
                notificationManager.appContext, true);
        notification.start();
    }

}
