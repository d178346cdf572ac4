/*
 * Reacts to license status changes on the main thread. It copies the current Pro flag into the Pro
 * status holder and pushes a trial-period user property to the trackers in both analytics tracker
 * lists. A static check decides whether the user counts as in the trial period. Pro users always
 * count; others count only inside a start and end time stored in the main preferences. A period
 * that has ended is cleared on the first check after its end.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.ThreadMode;

import analytics.TrackerHandler;
import org.greenrobot.eventbus.Subscribe;
import logging.Logger2;
import events.LicenseStatusChangedEvent;
import license.LicenseManager;
import pro.ProStatusHolder;
import analytics.Analytics;

public final class AppLicenseController {
    public static final Logger2 LOG = new Logger2("AppLicenseController");
    public static volatile AppLicenseController instance;

    public final Context appContext;

    public AppLicenseController(Context context) {
        // Only the application context is kept, so this long-lived subscriber holds no Activity.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Returns true for Pro users; otherwise true only when now lies in [start, end). Example:
     * start 1000, end 5000, now 3000 gives true; now 6000 clears both keys and returns false.
     */
    public static boolean isInTrialPeriod(Context context) {
        long j;
        if (LicenseManager.getInstance().isPro()) {
            return true;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long d = AppPreferences.PREFS.getLong(context, "rp_start_time", 0L);
        long d2 = AppPreferences.PREFS.getLong(context, "rp_end_time", 0L);
        // A stored period that does not contain the current time is cleared
        if (d2 == 0 || (currentTimeMillis >= d && currentTimeMillis <= d2)) {
            j = d;
        } else {
            AppPreferences.PREFS.putLong(context, "rp_start_time", 0L);
            AppPreferences.PREFS.putLong(context, "rp_end_time", 0L);
            j = 0;
            d2 = 0;
        }
        // With nothing stored, both bounds are 0 and this is false. When now equals the end time
        // exactly, the period is kept but this already returns false.
        return currentTimeMillis >= j && currentTimeMillis < d2;
    }

    /**
     * The Pro flag is read fresh from LicenseManager rather than from the event, and the same
     * value feeds the log, the holder and the trial check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLicenseStatusChangedEvent(LicenseStatusChangedEvent event) {
        String str = "==> onLicenseStatusChangedEvent, isPro: " + LicenseManager.getInstance().isPro();
        LOG.info(str);
        ProStatusHolder.getInstance(this.appContext).setProStatus(LicenseManager.getInstance().isPro());
        Analytics a2 = Analytics.getInstance();
        ArrayList arrayList = new ArrayList();
        // A single user property, valued "YES" only during the trial period; this one list is
        // handed to every tracker and to the cache.
        arrayList.add(new android.util.Pair<>("", isInTrialPeriod(this.appContext) ? "YES" : ""));
        Iterator it = ((CopyOnWriteArrayList<TrackerHandler>) a2.trackers).iterator();
        while (it.hasNext()) {
            TrackerHandler trackerHandler = (TrackerHandler) it.next();
            trackerHandler.setUserProperties(arrayList);
        }
        Iterator it2 = ((CopyOnWriteArrayList<TrackerHandler>) a2.extraTrackers).iterator();
        while (it2.hasNext()) {
            TrackerHandler trackerHandler2 = (TrackerHandler) it2.next();
            trackerHandler2.setUserProperties(arrayList);
        }
        // The list is also stored through the static Analytics cache, but only when the cache flag
        // is set.
        if (a2.cacheEnabled) {
            Analytics.cacheUserProperties(arrayList);
        }
    }
}
