// Stand-in for Firebase Performance's RemoteConfigManager: whether its last config fetch succeeded.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    public Boolean lastFetchSucceeded;

    /** Takes the outcome of a config fetch. */
    public static void a(RemoteConfigManager manager, Boolean succeeded) {
        manager.lastFetchSucceeded = succeeded;
    }
}
