// Stand-in for the BidMachine SDK's IntentUtilsKt: the app-intent helpers of the SDK.
package io.bidmachine.util.appintents;

import io.bidmachine.util.Executable;

public final class IntentUtilsKt {
    /** Hands whether the intent could be opened to the waiting callback. */
    public static void a(Executable callback, boolean opened) {
        callback.execute(opened);
    }

    /** Opens the link in the app that takes it and hands whether that worked to the callback. */
    public static void b(android.content.Context context, String link, Executable callback) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        boolean opened;
        try {
            context.startActivity(intent);
            opened = true;
        } catch (android.content.ActivityNotFoundException e) {
            opened = false;
        }
        a(callback, opened);
    }
}
