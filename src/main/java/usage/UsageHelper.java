/*
 * Queries the system's usage events and aggregated stats over a time range, and turns them into
 * per-app launch counts, foreground totals and resume-to-pause sessions. getTimeRange turns a
 * duration code into the begin and end that these queries take. Each query keeps only apps that
 * have a launch intent and are not this app. Names come from the package manager, with the package
 * name as the fallback.
 */
package usage;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import appusage.AppLaunchItem;
import appusage.AppScreenItem;
import appusage.AppUsageEntry;

/**
 * Reads app launches, screen times and foreground sessions from the system's usage stats.
 */
public final class UsageHelper {
    public final Context context;

    public UsageHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The time range of a stat duration: 1 the last hour, 2 today, 3 yesterday, 4 the last seven
     * days, anything else (null included) the last 31 days.
     */
    public static Pair<Long, Long> getTimeRange(Integer duration) {
        // The calendar starts at the current time and only its time-of-day fields are cleared,
        // which gives local midnight today. At 14:30, case 2 spans midnight to 14:30, and case 3
        // spans the 24 hours before midnight.
        long now = System.currentTimeMillis();
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        int d = duration == null ? 0 : duration;
        switch (d) {
            case 1:
                return new Pair<>(now - 3600000L, now);
            case 2:
                return new Pair<>(midnight.getTimeInMillis(), now);
            case 3:
                return new Pair<>(midnight.getTimeInMillis() - 86400000L, midnight.getTimeInMillis());
            case 4:
                return new Pair<>(now - 7 * 86400000L, now);
            default:
                // The L suffix keeps the product in long: 31 × 86,400,000 is 2,678,400,000, which
                // is above the int maximum.
                return new Pair<>(now - 31 * 86400000L, now);
        }
    }

    public String getAppName(String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return String.valueOf(info.loadLabel(pm));
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed, such as one removed since its events were recorded,
            // is shown by its package name.
            return packageName;
        }
    }

    /**
     * Apps with no launch intent are left out, and so is this app itself.
     */
    private boolean isListed(String packageName) {
        return !packageName.equals(context.getPackageName())
                && context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    /**
     * The apps launched in the range: a foreground launch each time one of its screens comes to
     * the front after another app's, a background launch each time it starts a foreground service.
     */
    public List<AppLaunchItem> getAppLaunches(long begin, long end) {
        HashMap<String, AppLaunchItem> items = new HashMap<>();
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager != null) {
            UsageEvents events = manager.queryEvents(begin, end);
            // One Event object is refilled by getNextEvent for every event, instead of allocating
            // a new one each time.
            UsageEvents.Event event = new UsageEvents.Event();
            // front holds the package of the last resumed screen, unlisted ones included. So
            // switching to any other app and back still counts as a new launch. Example: resumes
            // of A, B, A give A two foreground launches, while A, A gives only one.
            String front = null;
            while (events != null && events.hasNextEvent()) {
                events.getNextEvent(event);
                String pkg = event.getPackageName();
                int type = event.getEventType();
                if (pkg == null || !isListed(pkg)) {
                    if (pkg != null && type == UsageEvents.Event.ACTIVITY_RESUMED) {
                        front = pkg;
                    }
                    continue;
                }
                if (type == UsageEvents.Event.ACTIVITY_RESUMED) {
                    if (!pkg.equals(front)) {
                        item(items, pkg).foregroundCount++;
                    }
                    front = pkg;
                } else if (type == UsageEvents.Event.FOREGROUND_SERVICE_START) {
                    item(items, pkg).backgroundCount++;
                }
            }
        }
        return new ArrayList<>(items.values());
    }

    /**
     * Creates a package's entry on its first counted event and looks up its name only then.
     */
    private AppLaunchItem item(Map<String, AppLaunchItem> items, String pkg) {
        AppLaunchItem item = items.get(pkg);
        if (item == null) {
            item = new AppLaunchItem(pkg, getAppName(pkg));
            items.put(pkg, item);
        }
        return item;
    }

    /** Each app's time in the foreground over the range; apps never in front are left out. */
    public List<AppScreenItem> getScreenTimes(long begin, long end) {
        ArrayList<AppScreenItem> list = new ArrayList<>();
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null) {
            return list;
        }
        // Stats are aggregated per package over the range. Apps with zero foreground time or that
        // are not listed are dropped, and the list follows the map's order, not a ranking.
        Map<String, UsageStats> stats = manager.queryAndAggregateUsageStats(begin, end);
        for (Map.Entry<String, UsageStats> entry : stats.entrySet()) {
            long time = entry.getValue().getTotalTimeInForeground();
            if (time > 0 && isListed(entry.getKey())) {
                list.add(new AppScreenItem(entry.getKey(), getAppName(entry.getKey()), time));
            }
        }
        return list;
    }

    /** The foreground sessions in the range, from a screen coming to the front to its pause. */
    public List<AppUsageEntry> getUsageEntries(long begin, long end) {
        ArrayList<AppUsageEntry> list = new ArrayList<>();
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null) {
            return list;
        }
        // Maps each package to the time of its last resume, so a second resume before a pause
        // moves the start later. Example: resumed at 1,000 and paused at 4,000 gives an entry that
        // starts at 1,000 and lasts 3,000 ms.
        HashMap<String, Long> started = new HashMap<>();
        UsageEvents events = manager.queryEvents(begin, end);
        UsageEvents.Event event = new UsageEvents.Event();
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            String pkg = event.getPackageName();
            if (pkg == null) {
                continue;
            }
            if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                started.put(pkg, event.getTimeStamp());
            } else if (event.getEventType() == UsageEvents.Event.ACTIVITY_PAUSED) {
                // The start is removed before the listing check, so unlisted packages keep no
                // stale starts. A pause with no resume in range produces no entry, and neither
                // does a resume with no pause by the end.
                Long start = started.remove(pkg);
                if (start != null && isListed(pkg)) {
                    list.add(new AppUsageEntry(pkg, start, event.getTimeStamp() - start));
                }
            }
        }
        return list;
    }
}
