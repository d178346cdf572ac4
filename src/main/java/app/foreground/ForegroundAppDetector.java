/*
 * Polls the system usage events every INTERVAL milliseconds on its own handler thread to find the
 * activity resumed last, and passes it to the filter when it differs from the one reported before.
 * startScheduler creates the thread and posts poll, and poll runs detect and then reposts itself
 * while a handler exists. stopScheduler removes pending posts, quits the thread and clears the
 * last activity, so the next start reports the current activity again.
 */
package app.foreground;

import android.annotation.SuppressLint;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * Watches which activity comes to the foreground, from the usage events, and hands each new top
 * activity to the filter.
 */
public final class ForegroundAppDetector {
    @SuppressLint("StaticFieldLeak")
    public static volatile ForegroundAppDetector instance;
    /**
     * Poll period in milliseconds, and also how far back the first query reaches.
     */
    public static final long INTERVAL = 300;

    public final Context context;
    public volatile TaskFilter filter;
    public HandlerThread thread;
    public Handler handler;
    public long lastQueryTime;
    public String lastActivity;

    public interface TaskFilter {
        boolean handleTopActivity(RunningInfo runningInfo);
    }

    /**
     * The activity on top: its package and class, and the package that started it when known.
     */
    public static final class RunningInfo {
        public String packageName;
        public String activityName;
        public String referrerPackageName;
    }

    public ForegroundAppDetector(Context context) {
        this.context = context.getApplicationContext();
    }

    public final synchronized void startScheduler() {
        if (thread != null) {
            return;
        }
        thread = new HandlerThread("ForegroundAppDetector");
        thread.start();
        handler = new Handler(thread.getLooper());
        // The first query looks back one interval, so an activity resumed just before the start is
        // still seen.
        lastQueryTime = System.currentTimeMillis() - INTERVAL;
        handler.post(poll);
    }

    public final synchronized void stopScheduler() {
        if (thread == null) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        thread.quitSafely();
        thread = null;
        handler = null;
        lastActivity = null;
    }

    public final Runnable poll = new Runnable() {
        @Override
        public void run() {
            detect();
            // Reading handler into a local means a stop that cleared it ends the loop instead of
            // reposting.
            Handler h = handler;
            if (h != null) {
                h.postDelayed(this, INTERVAL);
            }
        }
    };

    /**
     * Reads the usage events since the last poll; the latest activity that came to the
     * foreground, if it changed, goes to the filter.
     */
    public final void detect() {
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usm == null) {
            return;
        }
        long now = System.currentTimeMillis();
        UsageEvents events = usm.queryEvents(lastQueryTime, now);
        // Moving the window start to now keeps the next query from returning the same events
        // again.
        lastQueryTime = now;
        RunningInfo top = null;
        UsageEvents.Event event = new UsageEvents.Event();
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            // Later resumes overwrite earlier ones, so top ends as the last activity resumed in
            // the window. Other event types are ignored.
            if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                top = new RunningInfo();
                top.packageName = event.getPackageName();
                top.activityName = event.getClassName();
            }
        }
        if (top == null) {
            return;
        }
        String key = top.packageName + "/" + top.activityName;
        TaskFilter f = filter;
        // If the same activity resumes again, its "package/class" key matches lastActivity and the
        // filter is not called. With no filter set, lastActivity stays unchanged.
        if (!key.equals(lastActivity) && f != null) {
            lastActivity = key;
            f.handleTopActivity(top);
        }
    }
}
