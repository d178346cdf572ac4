/*
 * Static helpers that wrap an Intent as job work, hide a notification channel's badge and clear a
 * decode option's preferred color space.
 */
package app.compat;

public final class JobWorkItemCompat {
    public static android.app.job.JobWorkItem createJobWorkItem(android.content.Intent intent) {
        return new android.app.job.JobWorkItem(intent);
    }

    public static void disableShowBadge(android.app.NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void clearPreferredColorSpace(android.graphics.BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }
}
