/*
 * Wraps android.util.Log with a per-instance tag. Instances are made from a tag string or from a
 * class; a class's tag is the one registered for it, or the prefix plus its simple name. Every
 * print goes through isLoggable, which reads the static enabled, verbose and level fields shared
 * by all loggers. Most of the short methods are aliases that forward to the same few print calls
 * at the verbose, debug, info, warn and error levels.
 */
package logging;

import android.util.Log;

import java.util.HashMap;

/**
 * Tagged logger over android.util.Log. Lines below the level set with setLevel, or any line while
 * logging is disabled, are dropped.
 */
public class Logger {
    public static String appTag = "";
    public static String TAG = "";
    public static String tagPrefix = "";
    public static boolean enabled = true;
    public static boolean verbose = false;
    public static int stackOffset = 0;
    public static int level = Log.VERBOSE;
    /**
     * Guarded by its own monitor in tagOf and registerTag, so lookups and registrations from
     * different threads do not race.
     */
    static final HashMap<Class<?>, String> tags = new HashMap<>();

    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static String buildTag(String name) {
        return tagPrefix + name;
    }

    public static String createTag(String name) {
        return buildTag(name);
    }

    static String tagOf(Class<?> cls) {
        synchronized (tags) {
            String tag = tags.get(cls);
            // A missing or empty registration falls back to the generated tag; for example, prefix
            // "App-" and class Foo give "App-Foo".
            return tag != null && !tag.isEmpty() ? tag : buildTag(cls.getSimpleName());
        }
    }

    public static Logger create(Class<?> cls) {
        return new Logger(tagOf(cls));
    }

    public static Logger forClass(Class<?> cls) {
        return create(cls);
    }

    public static Logger getLogger(Class<?> cls) {
        return create(cls);
    }

    public static void registerTag(Class<?> cls, String tag) {
        synchronized (tags) {
            tags.put(cls, tag);
        }
    }

    public static void setLevel(int minLevel) {
        level = minLevel;
    }

    public static boolean isLoggable(int priority) {
        // verbose overrides the level: with level WARN, a DEBUG line (3) is dropped unless verbose
        // is true, and enabled set to false drops everything.
        return enabled && (verbose || priority >= level);
    }

    public static void logValue(Object value) {
        if (isLoggable(Log.DEBUG)) {
            // The tag here is built from appTag, not from any instance's tag.
            Log.d(buildTag(appTag), String.valueOf(value));
        }
    }

    private void print(int priority, String message, Throwable t) {
        if (!isLoggable(priority)) {
            return;
        }
        String text = message == null ? "" : message;
        if (t != null) {
            // A throwable's stack trace goes on its own lines after the message, and a null
            // message becomes empty.
            text = text + '\n' + Log.getStackTraceString(t);
        }
        Log.println(priority, tag, text);
    }

    public void v(String message) {
        print(Log.VERBOSE, message, null);
    }

    public void debug(String message) {
        print(Log.DEBUG, message, null);
    }

    public void debug(String message, Throwable t) {
        print(Log.DEBUG, message, t);
    }

    public void d(String message) {
        debug(message);
    }

    public void d(String message, Throwable t) {
        debug(message, t);
    }

    public void log(String message) {
        debug(message);
    }

    public void info(String message) {
        print(Log.INFO, message, null);
    }

    public void info(String message, Throwable t) {
        print(Log.INFO, message, t);
    }

    public void i(String message) {
        info(message);
    }

    public void warn(String message) {
        print(Log.WARN, message, null);
    }

    public void warn(String message, Throwable t) {
        print(Log.WARN, message, t);
    }

    public void warning(String message) {
        warn(message);
    }

    public void error(String message) {
        print(Log.ERROR, message, null);
    }

    public void error(String message, Throwable t) {
        print(Log.ERROR, message, t);
    }

    public void e(String message, Throwable t) {
        error(message, t);
    }

    public void logError(String message, Throwable t) {
        error(message, t);
    }
}
