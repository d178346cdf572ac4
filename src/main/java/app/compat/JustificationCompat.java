/*
 * Static helpers that create a high-importance push channel, an audio focus builder and an
 * in-memory dex class loader, and set job battery and text justification options.
 */
package app.compat;

public final class JustificationCompat {
    public static android.app.NotificationChannel createPushNotificationChannel(java.lang.String string) {
        // Importance 4 is IMPORTANCE_HIGH.
        return new android.app.NotificationChannel("th_push_notification", string, 4);
    }

    public static android.media.AudioFocusRequest.Builder createDefaultAudioFocusRequestBuilder() {
        // Gain 1 is AudioManager.AUDIOFOCUS_GAIN, a request of unspecified duration.
        return new android.media.AudioFocusRequest.Builder(1);
    }

    public static dalvik.system.InMemoryDexClassLoader createInMemoryDexClassLoader(java.nio.ByteBuffer buffer, java.lang.ClassLoader parent) {
        return new dalvik.system.InMemoryDexClassLoader(buffer, parent);
    }

    public static void setRequiresBatteryNotLow(android.app.job.JobInfo.Builder builder, boolean value) {
        builder.setRequiresBatteryNotLow(value);
    }

    public static void setJustificationMode(android.text.StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }
}
