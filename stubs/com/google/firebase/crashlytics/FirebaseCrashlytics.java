// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), not served here:
// keeps the collection switch and the recorded exceptions in memory.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private boolean collectionEnabled;
    private final List<Throwable> recorded = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void recordException(Throwable throwable) {
        if (collectionEnabled && throwable != null) {
            recorded.add(throwable);
        }
    }

    public void log(String message) {
    }
}
