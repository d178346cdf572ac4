package crashanalytics;

import analyticsevents.BreadcrumbCollector;
import analyticsevents.TimedEventLogger;
import breadcrumbs.BreadcrumbListener;

import java.util.ArrayList;

// Stand-in for Firebase Crashlytics' internal bridge to analytics: listeners wait until it is wired.
public final class AnalyticsBridge {
    public final ArrayList<BreadcrumbListener> pendingListeners = new ArrayList<>();
    public BreadcrumbCollector breadcrumbSink;
    public TimedEventLogger eventSink;
}
