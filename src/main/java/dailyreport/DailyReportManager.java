package dailyreport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;

import common.AppContext;
import logging.Logger2;

/**
 * The daily report of the app's use, sent once a day after the first day since install.
 */
public final class DailyReportManager {
    public static final Logger2 logger = new Logger2("DailyReportManager");
    @SuppressLint("StaticFieldLeak")
    private static volatile DailyReportManager instance;

    public final Context appContext;
    /** When the app was first installed, in epoch millis; 0 if unknown. */
    public final long installTime;

    private DailyReportManager(Context context) {
        this.appContext = context.getApplicationContext();
        long time = 0L;
        try {
            time = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            logger.error("Own package not found", e);
        }
        this.installTime = time;
    }

    public static DailyReportManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DailyReportManager.class) {
                if (instance == null) {
                    instance = new DailyReportManager(context);
                }
            }
        }
        return instance;
    }

    /** Sends the day's report once per day: how many days the app has been installed. */
    public void sendReport(Context context, long now) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("daily_report", Context.MODE_PRIVATE);
        long last = prefs.getLong("last_report_time", 0L);
        if (last > 0 && now >= last && now - last < 86400000L) {
            logger.debug("Reported within a day, skip");
            return;
        }
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        params.put("install_days", String.valueOf(installTime > 0 && now > installTime ? (now - installTime) / 86400000L : 0));
        analytics.Analytics.getInstance().trackEvent("daily_report", params);
        prefs.edit().putLong("last_report_time", now).apply();
    }

    /** The instance for the application context set when the app started. */
    public static DailyReportManager getInstance() {
        return getInstance(AppContext.context);
    }
}
