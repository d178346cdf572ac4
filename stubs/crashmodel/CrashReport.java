// Stand-in for Crashlytics' CrashlyticsReport model (an SDK internal no registry serves): the
// report's fields by name.
package crashmodel;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashReport {
    public final Map<String, Object> fields = new LinkedHashMap<>();
}
