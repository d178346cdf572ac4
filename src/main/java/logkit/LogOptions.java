/*
 * Holds a level threshold and a tag, fixed at construction and made through Builder, whose default
 * level of Integer.MIN_VALUE lets any level pass the check in LogKitLogger.log.
 */
package logkit;

/**
 * The lowest level logged and the tag used.
 */
public class LogOptions {
    public final int level;
    public final String tag;

    LogOptions(Builder builder) {
        this.level = builder.level;
        this.tag = builder.tag;
    }

    public static class Builder {
        public int level = Integer.MIN_VALUE;
        public String tag = "";

        public LogOptions build() {
            return new LogOptions(this);
        }
    }
}
