package breadcrumbs;

// Stand-in for Firebase Crashlytics' internal breadcrumb listener.
public interface BreadcrumbListener {
    void onBreadcrumb(String breadcrumb);
}
