/*
 * Two debug helpers that log a message with a number or suffix appended.
 */
package ae;

import logging.Logger;

/**
 * Debug lines that end with a number.
 */
public final class LogUtils {
    public static void logWithNumber(String message, int number, Logger logger) {
        logger.debug(message + number);
    }

    public static void logCount(StringBuilder message, String suffix, Logger logger) {
        // The suffix is appended to the caller's builder itself, which keeps it after the call.
        logger.debug(message.append(suffix).toString());
    }
}
