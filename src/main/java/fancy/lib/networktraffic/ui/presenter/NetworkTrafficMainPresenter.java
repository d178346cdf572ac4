/*
 * Loads traffic statistics off the main thread and delivers them on it. startScan shows the scan
 * start, runs readTraffic on a single-thread executor, and posts the result to the main looper no
 * sooner than minDurationMs after the start, provided a view is still attached. readTraffic builds
 * one sample per hour or per day with separate mobile and Wi-Fi byte counts, then adds up per-app
 * traffic over the whole range in a map keyed by the first package of each uid. A failed read
 * gives a null result, and the view still receives it.
 */
package fancy.lib.networktraffic.ui.presenter;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.Logger;
import mvp.PresenterBase;
import trafficcontract.TrafficPresenter;
import trafficcontract.TrafficView;
import trafficmodel.TrafficSample;
import trafficmodel.UsageSummary;

/** Reads the mobile and Wi-Fi traffic of a time range from the system's network stats. */
public class NetworkTrafficMainPresenter extends PresenterBase implements TrafficPresenter {
    public static final Logger LOG = new Logger("NetworkTrafficMainPresenter");
    /**
     * A single thread, so loads run one after another in the order they were started.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Posts results back to the main thread, where the view is used.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean loadingInProgress;

    /** Hears the traffic stats of one load for this presenter. */
    public final class TrafficStatsCallback {
        public final NetworkTrafficMainPresenter outerPresenter = NetworkTrafficMainPresenter.this;
    }

    @Override
    public void startScan(int timeRange, long minDurationMs) {
        TrafficView view = (TrafficView) this.view;
        // With no attached view, nothing starts and no callback follows.
        if (view == null) {
            return;
        }
        view.showScanStart();
        // Only the application context is captured, so the background read holds no reference to
        // the screen.
        Context context = view.getContext().getApplicationContext();
        // elapsedRealtime is used for timing because wall-clock changes do not affect it.
        long startedAt = SystemClock.elapsedRealtime();
        executor.execute(() -> {
            Pair<List<TrafficSample>, UsageSummary> result;
            try {
                // The wall clock is used here because the stats queries take epoch milliseconds.
                result = readTraffic(context, timeRange, System.currentTimeMillis());
            } catch (RuntimeException e) {
                LOG.error("read traffic failed", e);
                result = null;
            }
            Pair<List<TrafficSample>, UsageSummary> finalResult = result;
            // Waits out the rest of minDurationMs. For example, with a 1500 ms minimum and a 400
            // ms read, the post waits 1100 ms; a read that takes longer than the minimum is posted
            // at once.
            long wait = Math.max(0L, minDurationMs - (SystemClock.elapsedRealtime() - startedAt));
            handler.postDelayed(() -> {
                // The view is read again at delivery, because it may have been detached while the
                // read ran.
                TrafficView current = (TrafficView) this.view;
                if (current != null) {
                    current.showScanComplete(finalResult);
                }
            }, wait);
        });
    }

    /** Range 0 is this month by day, 1 the last 30 days by day, 2 the last 24 hours by hour. */
    public static Pair<List<TrafficSample>, UsageSummary> readTraffic(Context context, int timeRange, long now) {
        NetworkStatsManager manager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        // Without the stats service there is no result at all, and the caller gets null.
        if (manager == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        int step;
        if (timeRange == 2) {
            step = Calendar.HOUR_OF_DAY;
            // For example, at 14:35 this gives a start of 15:00 the day before, which yields 24
            // hourly samples with the last cut at 14:35.
            calendar.set(Calendar.MINUTE, 0);
            calendar.add(Calendar.HOUR_OF_DAY, -23);
        } else {
            step = Calendar.DAY_OF_MONTH;
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            if (timeRange == 0) {
                calendar.set(Calendar.DAY_OF_MONTH, 1);
            } else {
                calendar.add(Calendar.DAY_OF_MONTH, -29);
            }
        }
        // Seconds and milliseconds are cleared for every range, so bucket edges fall on whole
        // minutes.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long rangeStart = calendar.getTimeInMillis();
        List<TrafficSample> samples = new ArrayList<>();
        // Each bucket starts where the previous one ended and the last is cut at now, so the
        // samples cover rangeStart to now without gaps.
        while (calendar.getTimeInMillis() <= now) {
            long start = calendar.getTimeInMillis();
            calendar.add(step, 1);
            long end = Math.min(calendar.getTimeInMillis(), now);
            // Each sample queries mobile and then Wi-Fi, so a 24-hour range makes 48 device
            // queries.
            samples.add(new TrafficSample(start, deviceBytes(manager, ConnectivityManager.TYPE_MOBILE, start, end), deviceBytes(manager, ConnectivityManager.TYPE_WIFI, start, end)));
        }
        Map<String, UsageSummary.AppUsage> apps = new HashMap<>();
        // Both network types write into the same map, so an app's mobile and Wi-Fi bytes land on
        // one entry.
        addAppBytes(context, manager, ConnectivityManager.TYPE_MOBILE, rangeStart, now, apps);
        addAppBytes(context, manager, ConnectivityManager.TYPE_WIFI, rangeStart, now, apps);
        // The app list follows HashMap order, so it is not sorted.
        return new Pair<>(samples, new UsageSummary(new ArrayList<>(apps.values())));
    }

    private static long deviceBytes(NetworkStatsManager manager, int networkType, long start, long end) {
        try {
            NetworkStats.Bucket bucket = manager.querySummaryForDevice(networkType, null, start, end);
            // A failed query or a missing bucket counts as 0 bytes, so one bad interval does not
            // drop its sample; received and sent bytes are added together.
            return bucket == null ? 0L : bucket.getRxBytes() + bucket.getTxBytes();
        } catch (Exception e) {
            return 0L;
        }
    }

    private static void addAppBytes(Context context, NetworkStatsManager manager, int networkType, long start, long end, Map<String, UsageSummary.AppUsage> apps) {
        PackageManager packageManager = context.getPackageManager();
        NetworkStats stats;
        try {
            // A failed query skips this network type entirely.
            stats = manager.querySummary(networkType, null, start, end);
        } catch (Exception e) {
            return;
        }
        if (stats == null) {
            return;
        }
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        // One Bucket object is reused for every row, because getNextBucket fills it in place.
        while (stats.hasNextBucket() && stats.getNextBucket(bucket)) {
            String[] packages = packageManager.getPackagesForUid(bucket.getUid());
            // Uids that map to no package are left out of the totals.
            if (packages == null || packages.length == 0) {
                continue;
            }
            // A uid shared by several packages is credited to the first one listed, and later
            // buckets of the same package add to its entry.
            UsageSummary.AppUsage usage = apps.get(packages[0]);
            if (usage == null) {
                CharSequence label = packages[0];
                try {
                    // The label stays the package name when the app cannot be found.
                    ApplicationInfo info = packageManager.getApplicationInfo(packages[0], 0);
                    label = packageManager.getApplicationLabel(info);
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                usage = new UsageSummary.AppUsage(packages[0], label);
                apps.put(packages[0], usage);
            }
            long bytes = bucket.getRxBytes() + bucket.getTxBytes();
            // Any type other than Wi-Fi is counted as mobile.
            if (networkType == ConnectivityManager.TYPE_WIFI) {
                usage.wifiBytes += bytes;
            } else {
                usage.mobileBytes += bytes;
            }
        }
        stats.close();
    }
}
