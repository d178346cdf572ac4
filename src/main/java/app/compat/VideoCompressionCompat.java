/*
 * Static wrappers that create a video compression notification channel, register receivers with
 * fixed flags, cast an object to an autofill callback, set a job's storage requirement and abandon
 * audio focus; one method is empty.
 */
package app.compat;

public final class VideoCompressionCompat {
    public static android.app.NotificationChannel createVideoCompressionChannel(java.lang.String string) {
        return new android.app.NotificationChannel("video_compression", string, 3);
    }

    public static android.content.Intent registerReceiverForIntent(android.content.Context context, android.content.BroadcastReceiver receiver, android.content.IntentFilter intentFilter) {
        // Flag 2 is RECEIVER_EXPORTED; the returned Intent is any matching sticky broadcast, or
        // null.
        return context.registerReceiver(receiver, intentFilter, 2);
    }

    public static android.view.autofill.AutofillManager.AutofillCallback castAutofillCallback(java.lang.Object callback) {
        // Throws ClassCastException when the object is not an AutofillCallback.
        return (android.view.autofill.AutofillManager.AutofillCallback) callback;
    }

    public static void doNothing() {
    }

    public static void setRequiresStorageNotLowFlag(android.app.job.JobInfo.Builder builder, boolean value) {
        builder.setRequiresStorageNotLow(value);
    }

    public static void registerReceiverDefaultFlags(android.content.Context context, android.content.BroadcastReceiver receiver, android.content.IntentFilter intentFilter) {
        // Flag 4 is RECEIVER_NOT_EXPORTED.
        context.registerReceiver(receiver, intentFilter, 4);
    }

    public static void abandonAudioFocus(android.media.AudioManager audioManager, android.media.AudioFocusRequest focusRequest) {
        audioManager.abandonAudioFocusRequest(focusRequest);
    }
}
