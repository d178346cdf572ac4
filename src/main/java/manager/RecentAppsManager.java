/*
 * Lists apps with foreground use in the past seven days, newest last use first, leaving out this
 * app and repeats. A single lazily created instance holds only the application context, so the
 * caller's activity is not kept.
 */
package manager;

import android.annotation.SuppressLint;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import model.AppInfo;

/**
 * The apps used in the last week, most recently used first; empty without usage access.
 */
public final class RecentAppsManager {
    /**
     * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000.
     */
    public static final long PERIOD = 7L * 24 * 60 * 60 * 1000;
    @SuppressLint("StaticFieldLeak")
    public static volatile RecentAppsManager instance;
    public final Context context;

    public RecentAppsManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked locking on the volatile field. Only the first call's context is used; later
     * contexts are ignored.
     */
    public static RecentAppsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RecentAppsManager.class) {
                if (instance == null) {
                    instance = new RecentAppsManager(context);
                }
            }
        }
        return instance;
    }

    public final ArrayList<AppInfo> getRecentApps() {
        ArrayList<AppInfo> apps = new ArrayList<>();
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usm == null) {
            return apps;
        }
        long now = System.currentTimeMillis();
        List<UsageStats> stats = usm.queryUsageStats(UsageStatsManager.INTERVAL_BEST, now - PERIOD, now);
        if (stats == null) {
            return apps;
        }
        // Sorts a copy, so the list the system returned is left unchanged.
        ArrayList<UsageStats> sorted = new ArrayList<>(stats);
        Collections.sort(sorted, new Comparator<UsageStats>() {
            @Override
            public int compare(UsageStats a, UsageStats b) {
                // The arguments are reversed so that a later lastTimeUsed sorts first.
                return Long.compare(b.getLastTimeUsed(), a.getLastTimeUsed());
            }
        });
        for (UsageStats stat : sorted) {
            AppInfo app = new AppInfo(stat.getPackageName());
            // Skips entries with no foreground time, this app itself, and any AppInfo equal to one
            // already added; because of the sort, the entry kept is the most recent one.
            if (stat.getTotalTimeInForeground() > 0 && !app.packageName.equals(context.getPackageName()) && !apps.contains(app)) {
                apps.add(app);
            }
        }
        return apps;
    }
}
