// Stand-in for the BidMachine SDK's IntentUtilsKt: the app-intent helpers of the SDK.
package io.bidmachine.util.appintents;

import io.bidmachine.util.Executable;

public final class IntentUtilsKt {
    /** Hands whether the intent could be opened to the waiting callback. */
    public static void a(Executable callback, boolean opened) {
        callback.execute(opened);
    }
}
