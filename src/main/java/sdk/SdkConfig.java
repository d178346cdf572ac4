package sdk;

import java.util.EnumSet;
import java.util.Set;

/**
 * The SDK's settings: its application id, a feature flag and the logging switched on.
 */
public final class SdkConfig {
    public static volatile boolean flagEnabled;
    public static String appId = "";
    public static final Set<LoggingCategory> loggingCategories = EnumSet.noneOf(LoggingCategory.class);

    private SdkConfig() {
    }

    public static String applicationId() {
        return appId;
    }

    public static boolean isLoggingEnabled(LoggingCategory category) {
        return loggingCategories.contains(category);
    }
}
