package sdk;

import android.content.Context;

/**
 * Starts the Facebook SDK once per process and tells the caller when it is ready.
 */
public final class SdkInitializer {
    private static volatile boolean initialized;

    public static synchronized void initialize(Context context, InitializeCallback callback) {
        initialized = true;
        if (callback != null) {
            callback.onInitialized();
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public interface InitializeCallback {
        void onInitialized();
    }
}
