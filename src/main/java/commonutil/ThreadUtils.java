package commonutil;

public final class ThreadUtils {
    /**
     * Sleeps for the given milliseconds; an interrupt ends the sleep early and keeps the thread's
     * interrupted flag set.
     */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
