/*
 * Static wrappers that read bitrate and encoder delay from a MediaFormat with fallbacks, set a
 * render node's spot shadow color, fix the audio capture policy and bind a service on an executor.
 */
package app.compat;

public final class BitrateCompat {
    public static int getBitrate(android.media.MediaFormat mediaFormat) {
        // -1 marks an absent bitrate, unlike encoder delay below, which falls back to 0.
        return mediaFormat.getInteger("bitrate", -1);
    }

    public static void setSpotShadowColor(android.graphics.RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }

    public static void setAllowedCapturePolicySystem(android.media.AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(android.media.AudioAttributes.ALLOW_CAPTURE_BY_SYSTEM);
    }

    public static boolean bindServiceWithExecutor(android.content.Context context, android.content.Intent intent, android.content.ServiceConnection serviceConnection, int flags, java.util.concurrent.Executor executor) {
        return context.bindService(intent, flags, executor, serviceConnection);
    }

    public static int getEncoderDelay(android.media.MediaFormat mediaFormat) {
        return mediaFormat.getInteger("encoder-delay", 0);
    }
}
