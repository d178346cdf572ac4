/*
 * Static helpers that fetch or create notification channels under fixed ids, ask to pin an app
 * widget, clip a rectangle out of a canvas and pass a fixed value to a video player view.
 */
package app.compat;

public final class NotificationChannelCompat {
    public static android.app.NotificationChannel getAvailabilityChannel(android.app.NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel(
                "com.google.android.gms.availability"
        );
    }

    public static android.app.NotificationChannel createFcmFallbackChannel(java.lang.String string) {
        // Importance 3 is IMPORTANCE_DEFAULT.
        return new android.app.NotificationChannel(
                "fcm_fallback_notification_channel",
                string,
                3
        );
    }

    public static void requestPinAppWidget(android.appwidget.AppWidgetManager appWidgetManager, android.content.ComponentName provider, android.app.PendingIntent pendingIntent) {
        // Null extras means no configuration bundle; the pending intent is sent once the user pins
        // the widget.
        appWidgetManager.requestPinAppWidget(provider, null, pendingIntent);
    }

    public static void clipOutRect(android.graphics.Canvas canvas, android.graphics.RectF rect) {
        canvas.clipOutRect(rect);
    }

    public static void setAudioFocusRequestTransient(com.unity3d.services.ads.video.VideoPlayerView videoPlayerView) {
        videoPlayerView.setAudioFocusRequest(2);
    }
}
