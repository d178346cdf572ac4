// Stand-in for the Facebook SDK's error-report upload callback (an SDK internal no registry
// serves): deletes the sent reports' files once the upload succeeded.
package errorreport;

import java.util.List;

import instrument.InstrumentUtility;

public final class ErrorReportsUploadCallback implements InstrumentUtility.UploadCallback {
    private final List<ErrorReportData> reports;

    public ErrorReportsUploadCallback(List<ErrorReportData> reports) {
        this.reports = reports;
    }

    @Override
    public void onCompleted(boolean success) {
        if (success) {
            for (ErrorReportData report : reports) {
                InstrumentUtility.deleteFile(report.filename);
            }
        }
    }
}
