/*
 * Static wrappers that register broadcast receivers with fixed export flags, build audio focus
 * requests, set view focusability, channel lockscreen visibility and decode options, turn on
 * strict mode detection of unbuffered IO, and register a receiver on a toolbar service.
 */
package app.compat;

public final class ReceiverAudioFocusCompat {
    // Flag 4 is Context.RECEIVER_NOT_EXPORTED
    public static android.content.Intent registerReceiverReturningIntent(android.content.Context context, android.content.BroadcastReceiver receiver, android.content.IntentFilter intentFilter) {
        // The returned Intent is the current sticky broadcast matching the filter, or null if
        // there is none.
        return context.registerReceiver(receiver, intentFilter, 4);
    }

    public static android.content.Intent registerNullReceiver(android.content.Context context, android.content.IntentFilter intentFilter) {
        // With a null receiver nothing is registered, so no unregister call is needed; the result
        // is only the matching sticky Intent or null.
        return context.registerReceiver(null, intentFilter, 4);
    }

    public static android.media.AudioFocusRequest.Builder createAudioFocusRequestBuilder(int focusGain) {
        return new android.media.AudioFocusRequest.Builder(focusGain);
    }

    public static void setFocusableFlag(int focusableFlag, android.view.View view) {
        view.setFocusable(focusableFlag);
    }

    public static void setLockscreenPrivate(android.app.NotificationChannel channel) {
        // 0 is Notification.VISIBILITY_PRIVATE: the lock screen shows the notification without its content.
        channel.setLockscreenVisibility(0);
    }

    public static void setLockscreenPublic(android.app.NotificationChannel channel) {
        // 1 is Notification.VISIBILITY_PUBLIC, showing the full content on the lock screen.
        channel.setLockscreenVisibility(1);
    }

    public static void clearOutColorSpace(android.graphics.BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void enableUnbufferedIoDetection(android.os.StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void registerToolbarReceiver(fancy.lib.toolbar.service.ToolbarService toolbarService, fancy.lib.toolbar.service.ToolbarService.NotificationDeletedReceiver receiver, android.content.IntentFilter intentFilter) {
        // Flag 2 is RECEIVER_EXPORTED, unlike the flag 4 used above.
        toolbarService.registerReceiver(receiver, intentFilter, 2);
    }
}
