package analyticsevents;

import breadcrumbs.BreadcrumbListener;

import java.util.ArrayList;

// Stand-in for Firebase Crashlytics' internal breadcrumb collector: passes each breadcrumb on.
public final class BreadcrumbCollector implements BreadcrumbListener {
    private final ArrayList<BreadcrumbListener> listeners = new ArrayList<>();

    public synchronized void addListener(BreadcrumbListener listener) {
        listeners.add(listener);
    }

    @Override
    public synchronized void onBreadcrumb(String breadcrumb) {
        for (BreadcrumbListener l : listeners) l.onBreadcrumb(breadcrumb);
    }
}
