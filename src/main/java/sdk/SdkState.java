package sdk;

import android.content.Context;

/**
 * The SDK's application context and id, set when it starts.
 */
public final class SdkState {
    public static Context context;
    public static String appId = "";

    private SdkState() {
    }

    public static Context applicationContext() {
        return context;
    }

    public static String applicationId() {
        return appId;
    }
}
