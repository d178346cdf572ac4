/*
 * Static helpers that build a foreground-service pending intent and a bitmap, fetch a job engine's
 * binder, set the decode color space and pass a fixed value to a video player view.
 */
package app.compat;

public final class BitmapPendingIntentCompat {
    public static android.app.PendingIntent createForegroundServicePendingIntent(android.content.Context context, android.content.Intent intent) {
        // 67108864 is PendingIntent.FLAG_IMMUTABLE
        return android.app.PendingIntent.getForegroundService(context, 0, intent, 67108864);
    }

    public static android.graphics.Bitmap createBitmap(int width, int height, android.graphics.Bitmap.Config config, boolean hasAlpha, android.graphics.ColorSpace colorSpace) {
        // The leading null fills the DisplayMetrics parameter of this overload; the other
        // arguments pass through unchanged.
        return android.graphics.Bitmap.createBitmap(
                null,
                width,
                height,
                config,
                hasAlpha,
                colorSpace
        );
    }

    public static android.os.IBinder getBinder(android.app.job.JobServiceEngine mediaSession) {
        return mediaSession.getBinder();
    }

    public static void setPreferredColorSpace(android.graphics.BitmapFactory.Options options, android.graphics.ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void resetAudioFocusRequest(com.unity3d.services.ads.video.VideoPlayerView videoPlayerView) {
        // Passes the fixed value 0; what it selects is decided inside VideoPlayerView.
        videoPlayerView.setAudioFocusRequest(0);
    }
}
