// Stand-in for the Vungle SDK's AndroidPlatform: the device facts of the SDK.
package com.vungle.ads.internal.platform;

import platform.PlatformCallback;

public class AndroidPlatform {
    public String advertisingId;
    public String appSetId;

    /** Keeps the app set id of the info. */
    public static void a(AndroidPlatform platform, com.google.android.gms.appset.AppSetIdInfo info) {
        platform.appSetId = info.getId();
    }

    /** Hands the known advertising id (null while none is known) to the callback. */
    public static void b(AndroidPlatform platform, PlatformCallback callback) {
        callback.onResult(platform.advertisingId);
    }
}
