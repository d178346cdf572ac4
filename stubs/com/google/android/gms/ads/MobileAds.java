// Stand-in for Google Mobile Ads' MobileAds: initializes with no adapters; nothing loads from a network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

/**
 * Keeps the muted flag and request configuration in static fields; setAppMuted only stores the
 * flag without touching ad audio, and getVersion always gives 0.0.0 rather than the SDK's version.
 */
public final class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static boolean appMuted;

    private MobileAds() {
    }

    /** Reports completion on the main thread with an empty adapter map. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        InitializationStatus status = () -> Collections.<String, AdapterStatus>emptyMap();
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }

    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }

    public static boolean isAppMuted() {
        return appMuted;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static VersionInfo getVersion() {
        return new VersionInfo(0, 0, 0);
    }

    /** There is no inspector here: the listener hears at once that it could not open. */
    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdInspectorClosed(
                new AdInspectorError(0, "Ad inspector is not available", "com.google.android.gms.ads")));
    }

    public static final class VersionInfo {
        private final int major;
        private final int minor;
        private final int micro;

        public VersionInfo(int major, int minor, int micro) {
            this.major = major;
            this.minor = minor;
            this.micro = micro;
        }

        @Override
        public String toString() {
            return major + "." + minor + "." + micro;
        }
    }
}
