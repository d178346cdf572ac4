package common;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import logging.Logger2;

/**
 * Sends caught exceptions to the crash service, and keeps aside the objects that have crashed
 * so their guarded code is skipped from then on.
 */
public class CrashReporter {
    public static final Logger2 logger = new Logger2("CrashReporter");
    private static final CrashReporter INSTANCE = new CrashReporter();
    private static final Set<Object> crashingObjects = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<>()));

    /** Set once when the app starts. */
    public Object handler;

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable throwable) {
        logger.error("Report exception", throwable);
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void recordException(Throwable throwable) {
        report(throwable);
    }

    public void logException(Throwable throwable) {
        report(throwable);
    }

    public void reportException(Throwable throwable) {
        report(throwable);
    }

    public static boolean isCrashing(Object object) {
        return crashingObjects.contains(object);
    }

    /** Marks the object as crashing and reports the throwable. */
    public static void handleThrowable(Object object, Throwable throwable) {
        if (object != null) {
            crashingObjects.add(object);
        }
        INSTANCE.report(throwable);
    }

    public static void handle(Object object, Throwable throwable) {
        handleThrowable(object, throwable);
    }

    public static void report(Object object, Throwable throwable) {
        handleThrowable(object, throwable);
    }
}
