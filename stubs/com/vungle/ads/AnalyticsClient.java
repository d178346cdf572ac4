// Stand-in for the Vungle SDK's AnalyticsClient: sends the analytics of the SDK.
package com.vungle.ads;

import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

public final class AnalyticsClient {
    public static VungleThreadPoolExecutor executor;

    /** Takes the executor the analytics run on. */
    public static void b(VungleThreadPoolExecutor pool) {
        executor = pool;
    }
}
