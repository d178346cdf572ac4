// Stand-in for the Vungle SDK's AndroidPlatform: the device facts of the SDK.
package com.vungle.ads.internal.platform;

import platform.PlatformCallback;

public class AndroidPlatform {
    public String advertisingId;

    /** Hands the known advertising id (null while none is known) to the callback. */
    public static void b(AndroidPlatform platform, PlatformCallback callback) {
        callback.onResult(platform.advertisingId);
    }
}
