/*
 * Keeps one tracker per process that, once register() is called with the Application, wraps each
 * created activity in a TrackedActivity and follows it through the lifecycle callbacks. Pause and
 * resume flip the wrapper's paused flag. Resume also carries out a recreate that was marked
 * pending. Destroy drops the wrapper.
 */
package com.velvotra.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;

import activities.TrackedActivity;

/**
 * Follows the app's live activities: which are paused and which must be recreated once they
 * resume (after a language change).
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    /** The activities between onCreate and onDestroy. */
    public final HashSet<TrackedActivity> activities = new HashSet<>();

    /** Listens to the tracked activities. */
    public interface Listener {
    }

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * A linear scan by reference identity. It returns null for an activity created before
     * register() ran, and every caller below tolerates that.
     */
    private TrackedActivity find(Activity activity) {
        for (TrackedActivity tracked : activities) {
            if (tracked.activity == activity) {
                return tracked;
            }
        }
        return null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(new TrackedActivity(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        TrackedActivity tracked = find(activity);
        if (tracked != null) {
            tracked.paused = false;
            // The flag is cleared before recreate() so each marking leads to one recreate, on the
            // first resume after it was set.
            if (tracked.pendingRecreate) {
                tracked.pendingRecreate = false;
                tracked.recreate();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        TrackedActivity tracked = find(activity);
        if (tracked != null) {
            tracked.paused = true;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // When find returns null, HashSet.remove(null) removes nothing, so an untracked activity
        // is simply ignored.
        activities.remove(find(activity));
    }
}
