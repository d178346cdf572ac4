package ignorelist;

import java.util.List;

/** Receives the ignored apps once they are reloaded. */
public interface ThreatListCallback {
    void onIgnoredAppsLoaded(List ignoredApps);
}
