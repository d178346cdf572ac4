package logkit;

import logprinters.PrinterGroup;

/**
 * Logs through the printers when the level reaches the options' level.
 */
public class LogKitLogger {
    public LogOptions options;
    public PrinterGroup printers;

    public void log(int level, String message) {
        if (options != null && printers != null && level >= options.level) {
            printers.println(level, options.tag, message);
        }
    }
}
