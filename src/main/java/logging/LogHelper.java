package logging;

/**
 * Debug lines made of a message and one value.
 */
public final class LogHelper {

    public static void appendAndLog(StringBuilder message, Object value, Logger logger) {
        message.append(value);
        logger.debug(message.toString());
    }

    public static void logWithValue(String message, int value, Logger logger) {
        logger.debug(message + value);
    }
}
