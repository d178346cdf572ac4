// Stand-in for Firebase Crashlytics' sent-report result (com.google.firebase:firebase-crashlytics, not
// served here): the id of a report and the file it was read from.
package app.crashlytics;

import java.io.File;

public class ReportResult {
    private final String reportId;
    private final File reportFile;

    public ReportResult(String reportId, File reportFile) {
        this.reportId = reportId;
        this.reportFile = reportFile;
    }

    public String getReportId() {
        return reportId;
    }

    public File getReportFile() {
        return reportFile;
    }
}
