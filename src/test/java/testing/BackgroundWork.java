package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import common.AppExecutors;

/** Lets the screens' background tasks run and post back to the main looper until done holds. */
public final class BackgroundWork {
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work finish and its results reach the main looper. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /** Waits, three rounds, for the app's shared executor to run out of tasks, then runs what they posted. */
    public static void drainAppExecutors() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            waitFor(() -> AppExecutors.executor.getActiveCount() == 0 && AppExecutors.executor.getQueue().isEmpty());
        }
    }
}
