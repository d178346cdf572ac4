/*
 * Builds and posts the app diary notification on its own thread. It reads today's usage from
 * UsageRecordManager, reloading it if nothing is cached. The text is the total screen time in
 * minutes, followed by the name of the first usage item when there is one.
 */
package reporttask;

import android.content.Context;

import fancyoptimizer.clean.security.battery.phonemaster.R;
import notification.NotificationHelper;
import notification.NotificationParams;
import signature.PackageSignature;
import signature.SignatureBatch;
import usage.UsageRecordManager;

/**
 * Posts the app diary's daily notification: today's screen time and the app used most.
 */
public final class DailyReportTask extends Thread {
    public static final int NOTIFICATION_ID = 220501;
    public final Context context;
    /** Whether the notification is posted even when today's records are empty. */
    public final boolean showWhenEmpty;

    public DailyReportTask(Context context, boolean showWhenEmpty) {
        this.context = context;
        this.showWhenEmpty = showWhenEmpty;
    }

    @Override
    public void run() {
        // The cached batch is used first; refresh() is only called when nothing has been loaded
        // yet.
        SignatureBatch usage = UsageRecordManager.getInstance(context).todayUsage;
        if (usage == null) {
            usage = UsageRecordManager.getInstance(context).refresh();
        }
        // With no items and showWhenEmpty false, nothing is posted. With showWhenEmpty true, the
        // notification shows the time line alone.
        if (usage.items.isEmpty() && !showWhenEmpty) {
            return;
        }
        // The count is divided by 60000, the number of milliseconds in a minute, so 150000 becomes
        // 2.
        String text = context.getString(R.string.text_daily_report_time, usage.count / 60000);
        if (!usage.items.isEmpty()) {
            // The first item is taken as the top app and cast to PackageSignature, so the batch
            // must hold that type. Its versionName supplies the shown name.
            text = text + " " + context.getString(R.string.text_daily_report_top_app, ((PackageSignature) usage.items.get(0)).versionName);
        }
        NotificationParams params = new NotificationParams(context.getString(R.string.title_app_diary), text);
        params.smallIcon = R.drawable.ic_notification_app_diary;
        // The notification is tagged "app_diary" and is dismissed when tapped.
        params.autoCancel = true;
        params.tag = "app_diary";
        NotificationHelper.show(NOTIFICATION_ID, context, params);
    }
}
