// Stand-in for the Facebook SDK's app-event DataFilterManager (an SDK internal no registry serves): the
// filters it loaded and whether filtering is on.
package fbevents;

import java.util.ArrayList;
import java.util.List;

public final class DataFilterManager {
    public static final DataFilterManager INSTANCE = new DataFilterManager();
    public static final List<String> filters = new ArrayList<>();
    public static boolean enabled;

    private DataFilterManager() {
    }

    /** Loads the filters; this stand-in has no server settings, so none are loaded. */
    public void initialize() {
        filters.clear();
    }
}
