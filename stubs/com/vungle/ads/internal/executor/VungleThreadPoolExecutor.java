// Stand-in for the Vungle SDK's VungleThreadPoolExecutor: the thread pool of the SDK.
package com.vungle.ads.internal.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class VungleThreadPoolExecutor extends ThreadPoolExecutor {
    public VungleThreadPoolExecutor() {
        super(1, 1, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }
}
