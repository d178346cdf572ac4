// Stand-in for BidMachine's internal Utils; only the member the code calls, which has no value
// to give here.
package io.bidmachine.core;

public final class Utils {
    public static Object c() {
        return null;
    }

    public static String lastMessage;

    /** Keeps the message for the SDK's log. */
    public static void a(String message) {
        lastMessage = message;
    }

    private static android.os.Handler mainHandler;

    /** A handler on the main thread, made on first use. */
    public static synchronized Object b() {
        if (mainHandler == null) {
            mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        }
        return mainHandler;
    }
}
