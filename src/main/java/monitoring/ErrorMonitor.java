package monitoring;

/**
 * Whether errors are monitored; switched on by the SDK's settings callback.
 */
public final class ErrorMonitor {
    public static final ErrorMonitor INSTANCE = new ErrorMonitor();
    public static volatile boolean enabled;
}
