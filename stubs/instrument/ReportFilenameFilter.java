// Stand-in for the Facebook SDK's instrument report file filters (an SDK internal no registry
// serves): kind 1 accepts error report files, 2 ANR report files, others crash report files.
package instrument;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFilenameFilter implements FilenameFilter {
    private final int kind;

    public ReportFilenameFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(kind == 1 ? "error_log_" : kind == 2 ? "anr_log_" : "crash_log_") && name.endsWith(".json");
    }
}
