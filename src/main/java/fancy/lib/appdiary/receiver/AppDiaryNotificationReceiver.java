/*
 * Handles a broadcast by producing the daily app report. If daily reports are turned off in
 * DailyReportSettings it only logs and returns. Otherwise it refreshes the usage records first,
 * then starts a DailyReportTask built from the report manager's application context.
 */
package fancy.lib.appdiary.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.Logger2;

import diarysettings.DailyReportSettings;

import dailyreport.DailyReportManager;

import reporttask.DailyReportTask;

import usage.UsageRecordManager;

public class AppDiaryNotificationReceiver extends BroadcastReceiver {
    public static final Logger2 logger = new Logger2("AppDiaryNotificationReceiver");

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Returns early on a null intent, before any logging or settings lookup.
        if (intent == null) {
            return;
        }

        logger.info("==> onReceive");
        if (!DailyReportSettings.isEnabled(context)) {
            logger.info("daily report not enabled");
            return;
        }

        // The refresh is called before the report task is created and started.
        UsageRecordManager.getInstance(context).refresh();
        DailyReportManager dailyReportManager = DailyReportManager.getInstance(context);
        new DailyReportTask(dailyReportManager.appContext, true).start();
    }

}
