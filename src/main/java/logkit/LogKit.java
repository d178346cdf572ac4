package logkit;

import logprinters.PrinterGroup;

/**
 * The process-wide log setup, filled once when the application starts.
 */
public class LogKit {
    public static boolean initialized;
    public static LogOptions options;
    public static PrinterGroup printers;
    public static LogKitLogger logger;
}
