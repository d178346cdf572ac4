package logging;

/**
 * Logs basic app events on its own; tag names its log output.
 */
public final class AutoEventLogger {
    public static final String tag = "AutoEventLogger";

    private AutoEventLogger() {
    }
}
