package usage;

import android.annotation.SuppressLint;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import signature.PackageSignature;
import signature.SignatureBatch;
import usagestats.YearlyUsageData;

/**
 * The app diary's usage records, read from the system's usage stats: today's use of each app and
 * the year's.
 */
public final class UsageRecordManager {
    @SuppressLint("StaticFieldLeak")
    private static volatile UsageRecordManager instance;
    public final Context context;
    public final UsageHelper usageHelper;
    /** Today's usage as of the last refresh; null before the first. */
    public volatile SignatureBatch todayUsage;

    private UsageRecordManager(Context context) {
        this.context = context.getApplicationContext();
        this.usageHelper = new UsageHelper(this.context);
    }

    public static UsageRecordManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UsageRecordManager.class) {
                if (instance == null) {
                    instance = new UsageRecordManager(context);
                }
            }
        }
        return instance;
    }

    /** Reads today's usage again, from midnight until now. */
    public SignatureBatch refresh() {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        todayUsage = read(midnight.getTimeInMillis(), System.currentTimeMillis());
        return todayUsage;
    }

    /** Today's usage, longest use first. */
    public SignatureBatch getTodayUsage() {
        return refresh();
    }

    /** The use of each app since the same day last year, longest use first. */
    public YearlyUsageData getYearlyUsage() {
        long now = System.currentTimeMillis();
        YearlyUsageData data = new YearlyUsageData();
        SignatureBatch batch = read(now - 365L * 86400000L, now);
        data.usage.items.addAll(batch.items);
        data.usage.count = batch.count;
        return data;
    }

    /**
     * Each app used in the range: its name in versionName, its last use in firstUpdateTime and its
     * time in the foreground in lastUpdateTime, as AppUsageAdapter shows them; count is the total.
     */
    private SignatureBatch read(long begin, long end) {
        SignatureBatch batch = new SignatureBatch();
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null) {
            return batch;
        }
        List<PackageSignature> list = new ArrayList<>();
        for (Map.Entry<String, UsageStats> entry : manager.queryAndAggregateUsageStats(begin, end).entrySet()) {
            long time = entry.getValue().getTotalTimeInForeground();
            if (time <= 0 || entry.getKey().equals(context.getPackageName())) {
                continue;
            }
            PackageSignature signature = new PackageSignature(entry.getKey());
            signature.versionName = usageHelper.getAppName(entry.getKey());
            signature.firstUpdateTime = entry.getValue().getLastTimeUsed();
            signature.lastUpdateTime = time;
            list.add(signature);
            batch.count += time;
        }
        list.sort((a, b) -> Long.compare(b.lastUpdateTime, a.lastUpdateTime));
        batch.items.addAll(list);
        return batch;
    }
}
