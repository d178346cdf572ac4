package crashanalytics;

import analyticsevents.BreadcrumbCollector;
import analyticsevents.TimedEventLogger;

// Stand-in for Firebase Crashlytics' internal receiver of analytics events.
public final class AnalyticsReceiver {
    public BreadcrumbCollector breadcrumbSink;
    public TimedEventLogger eventSink;
}
