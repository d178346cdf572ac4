/*
 * Static helpers: bucket a count into a text range, report whether the app is debuggable through
 * the shared AppContext, pause the current thread, read the region code and the package's version,
 * and open a mail composer whose subject carries the app label and version. Both version getters
 * share one PackageManager lookup that logs a failure and yields null, so callers get null or 0
 * rather than an exception. Several public methods only forward to another one under a second
 * name.
 */
package format;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

import common.AppContext;
import logging.Logger2;

/**
 * App-wide helpers: count ranges for analytics, build and version facts, pauses and feedback.
 */
public final class RangeFormatter {
    /**
     * Every catch block in this class logs its exception here, with a null message.
     */
    public static final Logger2 LOG = Logger2.create(RangeFormatter.class);
    public static final Logger2 logger = LOG;

    private RangeFormatter() {
    }

    // Groups a count into a range, e.g. 7 gives "6~10"
    public static String format(int count) {
        // Counts of 1 or less come back as they are, with negatives clamped to 0: -3 gives "0" and
        // 1 gives "1".
        if (count <= 1) {
            return String.valueOf(Math.max(count, 0));
        }
        // Each bucket runs from one past the previous bound up to the bound: 2~5, 6~10, 11~20 and
        // so on up to 501~1000. For example, 37 passes 5, 10 and 20, then stops at 50 with low 21,
        // giving "21~50".
        int[] bounds = {5, 10, 20, 50, 100, 200, 500, 1000};
        int low = 2;
        for (int bound : bounds) {
            if (count <= bound) {
                return low + "~" + bound;
            }
            low = bound + 1;
        }
        // Reached only for counts above 1000.
        return ">1000";
    }

    public static String formatCountRange(int count) {
        return format(count);
    }

    public static String getRange(int count) {
        return format(count);
    }

    public static boolean isDebugBuild() {
        Context context = AppContext.context;
        // Returns false while AppContext.context is still unset, so early callers see a release
        // build.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebuggable() {
        return isDebugBuild();
    }

    public static boolean isDebugEnabled() {
        return isDebugBuild();
    }

    // Debug switches start on in debug builds only
    public static boolean isDebugDefault() {
        return isDebugBuild();
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt ends the pause early and is only logged.
            LOG.error(null, e);
        }
    }

    public static void delay(long millis) {
        sleep(millis);
    }

    // The upper-case country code of the SIM, else of the locale
    public static String getRegionCode(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String region = telephonyManager != null ? telephonyManager.getSimCountryIso() : null;
        // Falls back to the locale when there is no telephony service, no SIM country, or an empty
        // one.
        if (TextUtils.isEmpty(region)) {
            region = context.getResources().getConfiguration().locale.getCountry();
        }
        // Locale.ENGLISH keeps upper-casing independent of the device's language.
        return region == null ? "" : region.toUpperCase(Locale.ENGLISH);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 ask for basic package info only, which is enough for the version name and
            // code.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LOG.error(null, e);
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? null : info.versionName;
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Returns 0 when the package lookup failed.
        return info == null ? 0 : info.versionCode;
    }

    // Opens the user's mail app with the app name and version as the subject
    public static void startFeedback(Activity activity) {
        if (activity == null) {
            return;
        }
        // ACTION_SENDTO with a bare mailto: URI offers only apps that handle mail, with no
        // recipient filled in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        // If the version lookup fails, string concatenation makes the subject end in "null".
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getApplicationInfo().loadLabel(activity.getPackageManager()) + " " + getVersionName(activity));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no mail app installed, the call does nothing beyond this log entry.
            LOG.error(null, e);
        }
    }
}
