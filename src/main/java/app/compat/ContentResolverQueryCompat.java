/*
 * Static wrappers that look up the fallback notification channel, run a Bundle-argument content
 * query, require storage not low on a job, and register receivers, one of them gated by a
 * permission.
 */
package app.compat;

public final class ContentResolverQueryCompat {
    public static android.app.NotificationChannel getFallbackNotificationChannel(android.app.NotificationManager notificationManager) {
        // Null comes back when this id was never created.
        return notificationManager.getNotificationChannel(
                "fcm_fallback_notification_channel"
        );
    }

    public static android.database.Cursor queryContent(android.content.ContentResolver contentResolver, android.net.Uri uri, java.lang.String[] projection, android.os.Bundle queryArgs) {
        // The trailing null means no CancellationSignal, so the query cannot be cancelled.
        return contentResolver.query(uri, projection, queryArgs, null);
    }

    public static void setRequiresStorageNotLow(android.app.job.JobInfo.Builder builder) {
        builder.setRequiresStorageNotLow(true);
    }

    // Flag 2 is Context.RECEIVER_EXPORTED
    public static void registerExportedReceiver(android.content.Context context, android.content.BroadcastReceiver receiver, android.content.IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, 2);
    }

    public static void registerPlayBillingReceiver(android.content.Context context, android.content.BroadcastReceiver receiver, android.content.IntentFilter intentFilter, int flags) {
        // Only senders holding this permission can deliver to the receiver; the null scheduler
        // runs onReceive on the main thread.
        context.registerReceiver(receiver, intentFilter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }
}
