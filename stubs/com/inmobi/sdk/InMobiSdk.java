// Stand-in for the InMobi SDK's InMobiSdk: tells the listener how starting went.
package com.inmobi.sdk;

public final class InMobiSdk {
    private InMobiSdk() {
    }

    /** A null or empty error message means the SDK started. */
    public static void c(SdkInitializationListener listener, String errorMessage) {
        if (listener != null) {
            listener.onInitializationComplete(errorMessage == null || errorMessage.isEmpty() ? null : new Error(errorMessage));
        }
    }
}
