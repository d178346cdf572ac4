package analyticsevents;

import analyticshub.AnalyticsHub;

// Stand-in for Firebase Crashlytics' internal forwarder of events to the analytics connector.
public final class EventForwarder {
    public AnalyticsHub hub;
}
