package analytics;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A tracker the Analytics hub sends its events to: events are passed on to logEvent and
 * flush to onFlush; each tracker starts itself in startTracking.
 */
public abstract class BaseTracker implements TrackerHandler {
    public Application application;
    public String userId;
    public volatile boolean started;

    public abstract void onFlush();

    public abstract void logEvent(String eventName, Map<String, Object> parameters);

    /** Sets the tracker up, then runs onStarted. */
    public abstract void startTracking(Runnable onStarted);

    @Override
    public void init(Application application) {
        this.application = application;
        startTracking(() -> started = true);
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void logEventWithParams(String eventName, HashMap parameters) {
        logEvent(eventName, parameters);
    }

    @Override
    public void flush() {
        onFlush();
    }

    /** A tracker that keeps no screens ignores them. */
    @Override
    public void trackScreen(String screenName) {
    }

    @Override
    public void setUserIdentity(UserIdentity userIdentity) {
    }

    @Override
    public void setUserProperties(ArrayList properties) {
    }

    public void trackAdRequest(ArrayList<AdRequestInfo> adRequests) {
    }

    public void trackAdImpression(AdRevenueInfo adRevenueInfo) {
    }

    public void trackAdClick(String adType) {
    }
}
