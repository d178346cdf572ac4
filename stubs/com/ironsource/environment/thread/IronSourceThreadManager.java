// Stand-in for the ironSource SDK's IronSourceThreadManager: runs the work of the SDK.
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

public final class IronSourceThreadManager {
    /** Runs the task, then lets the thread that waits on the latch go on. */
    public static void b(Runnable task, CountDownLatch latch) {
        try {
            task.run();
        } finally {
            latch.countDown();
        }
    }
}
