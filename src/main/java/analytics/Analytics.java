/*
 * A lazily created singleton sends events to two tracker lists: the trackers from init and
 * extraTrackers. While cacheEnabled is true, sendEvent and cacheUserProperties queue into static
 * lists guarded by the pendingEvents lock. start turns caching off, empties both queues under that
 * lock, and gives properties and then events to the trackers. It also posts a TaskDispatcher to
 * the main thread once init has set a context. Queued items reach only the trackers present when
 * start runs; logEvent, trackEvent and track all go through sendEvent.
 */
package analytics;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import app.core2.TaskDispatcher;

import logging.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends events and user properties to every registered tracker. Until start() runs, events and
 * user properties are kept and then handed over in order.
 */
public final class Analytics {
    public static final Logger2 LOG = new Logger2("EasyTracker");
    private static volatile Analytics instance;
    /**
     * Static, so items sent before the instance exists are kept; this list is also the lock for
     * both queues and for cacheEnabled.
     */
    private static final ArrayList<Pair<String, HashMap>> pendingEvents = new ArrayList<>();
    private static final ArrayList pendingProperties = new ArrayList();

    public final CopyOnWriteArrayList<TrackerHandler> trackers = new CopyOnWriteArrayList<>();
    /**
     * These trackers receive events only; user properties and flush go to trackers alone.
     */
    public final CopyOnWriteArrayList<TrackerHandler> extraTrackers = new CopyOnWriteArrayList<>();
    /**
     * True from construction until start, so every event sent before start is queued.
     */
    public volatile boolean cacheEnabled = true;
    public final Settings settings = new Settings(this);
    public Context context;

    public static Analytics getInstance() {
        if (instance == null) {
            synchronized (Analytics.class) {
                if (instance == null) {
                    instance = new Analytics();
                }
            }
        }
        return instance;
    }

    /** Keeps the application and its trackers; each tracker is set up with the application. */
    public void init(Application application, TrackerHandler... handlers) {
        this.context = application;
        for (TrackerHandler handler : handlers) {
            handler.init(application);
            trackers.add(handler);
        }
    }

    /** Kept until start(); then given to every tracker. */
    public static void cacheUserProperties(ArrayList properties) {
        Analytics analytics;
        synchronized (pendingEvents) {
            analytics = instance;
            // With no instance yet, or caching still on, the properties are queued until start.
            if (analytics == null || analytics.cacheEnabled) {
                pendingProperties.addAll(properties);
                return;
            }
        }
        // Trackers are called outside the lock.
        for (TrackerHandler tracker : analytics.trackers) {
            tracker.setUserProperties(properties);
        }
    }

    /** Hands what was kept to the trackers, then sends the first-open event once per install. */
    public void start() {
        ArrayList<Pair<String, HashMap>> events;
        ArrayList properties;
        synchronized (pendingEvents) {
            // Caching is switched off in the same locked block that copies the queues, so a
            // concurrent sendEvent either lands in the copy or is dispatched directly.
            cacheEnabled = false;
            events = new ArrayList<>(pendingEvents);
            properties = new ArrayList(pendingProperties);
            pendingEvents.clear();
            pendingProperties.clear();
        }
        if (!properties.isEmpty()) {
            for (TrackerHandler tracker : trackers) {
                tracker.setUserProperties(properties);
            }
        }
        for (Pair<String, HashMap> event : events) {
            dispatch(event.first, event.second);
        }
        // Without a context, meaning init was never called, the main-thread task is skipped.
        if (context != null) {
            new Handler(Looper.getMainLooper()).post(new TaskDispatcher(this, 1));
        }
    }

    public void sendEvent(String name, Map params) {
        // The map is copied when sent, so later changes by the caller do not alter a queued or
        // dispatched event; a null map stays null.
        HashMap copy = params == null ? null : new HashMap(params);
        synchronized (pendingEvents) {
            if (cacheEnabled) {
                pendingEvents.add(new Pair<>(name, copy));
                return;
            }
        }
        // Direct dispatch happens outside the lock.
        dispatch(name, copy);
    }

    public void logEvent(String name, Map params) {
        sendEvent(name, params);
    }

    public void trackEvent(String name, Map params) {
        sendEvent(name, params);
    }

    public void track(String name, Map params) {
        sendEvent(name, params);
    }

    private void dispatch(String name, HashMap params) {
        LOG.debug("sendEvent: " + name + ", " + params);
        for (TrackerHandler tracker : trackers) {
            tracker.logEventWithParams(name, params);
        }
        for (TrackerHandler tracker : extraTrackers) {
            tracker.logEventWithParams(name, params);
        }
    }

    public void flush() {
        for (TrackerHandler tracker : trackers) {
            tracker.flush();
        }
    }

    /** Where the tracking state is kept: the preferences of outer's context. */
    public static final class Settings {
        public final Analytics outer;

        Settings(Analytics outer) {
            this.outer = outer;
        }
    }

    /** Event parameters built one by one. */
    public static final class EventParams {
        public final HashMap params = new HashMap();

        /**
         * Returns this so calls chain; a repeated key keeps the last value.
         */
        public EventParams add(String key, Object value) {
            params.put(key, value);
            return this;
        }
    }

    public static final class Params {
        /** A map holding one value under "value". */
        public static HashMap of(Object value) {
            HashMap map = new HashMap();
            map.put("value", value);
            return map;
        }
    }
}
