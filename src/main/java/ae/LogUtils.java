package ae;

import logging.Logger2;

/**
 * Debug lines that end with a number.
 */
public final class LogUtils {
    public static void logWithNumber(String message, int number, Logger2 logger) {
        logger.debug(message + number);
    }

    public static void logCount(StringBuilder message, String suffix, Logger2 logger) {
        logger.debug(message.append(suffix).toString());
    }
}
