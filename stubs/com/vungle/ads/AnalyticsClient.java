// Stand-in for the Vungle SDK's AnalyticsClient: sends the analytics of the SDK.
package com.vungle.ads;

import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

public final class AnalyticsClient {
    public static VungleThreadPoolExecutor executor;

    /** Takes the executor the analytics run on. */
    public static void b(VungleThreadPoolExecutor pool) {
        executor = pool;
    }

    public static com.vungle.ads.internal.protos.Sdk.SDKError.Reason lastReason;
    public static String lastMessage;

    /** Logs an SDK error. */
    public static void c(com.vungle.ads.internal.protos.Sdk.SDKError.Reason reason, String message, com.vungle.ads.internal.util.LogEntry entry) {
        lastReason = reason;
        lastMessage = message;
    }
}
