package sdk;

/**
 * The kinds of SDK log output that can be switched on.
 */
public enum LoggingCategory {
    APP_EVENTS,
    REQUESTS,
    DEVELOPER_ERRORS
}
