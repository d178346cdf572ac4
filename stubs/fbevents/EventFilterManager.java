// Stand-in for the Facebook SDK's app-event EventFilterManager (an SDK internal no registry serves): the
// filters it loaded and whether filtering is on.
package fbevents;

import java.util.ArrayList;
import java.util.List;

public final class EventFilterManager {
    public static final EventFilterManager INSTANCE = new EventFilterManager();
    public static final List<String> filters = new ArrayList<>();
    public static boolean enabled;

    private EventFilterManager() {
    }

    /** Loads the filters; this stand-in has no server settings, so none are loaded. */
    public void initialize() {
        filters.clear();
    }
}
