/*
 * Static wrappers that create a notification channel, register broadcast receivers with a fixed or
 * caller-chosen flag, and set a view's autofill importance to auto.
 */
package app.compat;

public final class ChannelReceiverCompat {
    public static android.app.NotificationChannel createNotificationChannel(java.lang.String id, java.lang.String name, int importance) {
        return new android.app.NotificationChannel(id, name, importance);
    }

    public static void registerReceiverExported(android.content.Context context, android.content.BroadcastReceiver receiver, android.content.IntentFilter intentFilter) {
        // Flag 2 is Context.RECEIVER_EXPORTED, so broadcasts from other apps can reach the
        // receiver.
        context.registerReceiver(receiver, intentFilter, 2);
    }

    public static void registerReceiverWithFlags(android.content.Context context, android.content.BroadcastReceiver receiver, android.content.IntentFilter intentFilter, int flags) {
        context.registerReceiver(receiver, intentFilter, flags);
    }

    public static void setImportantForAutofillAuto(android.view.View view) {
        view.setImportantForAutofill(android.view.View.IMPORTANT_FOR_AUTOFILL_AUTO);
    }
}
