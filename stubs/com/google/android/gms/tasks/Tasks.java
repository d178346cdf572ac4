// Stand-in for Google Play services' Tasks (play-services-tasks is not served here).
package com.google.android.gms.tasks;

public final class Tasks {
    public static <T> Task<T> forResult(T result) {
        return Task.forResult(result);
    }
}
