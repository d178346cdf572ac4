// Stand-in for the Facebook SDK's ErrorReportData (an SDK internal no registry serves): one stored
// error report.
package errorreport;

public final class ErrorReportData {
    public String filename;
    public String errorMessage;
    public Long timestamp;

    @Override
    public String toString() {
        return "{\"error_message\":" + org.json.JSONObject.quote(errorMessage) + ",\"timestamp\":" + timestamp + "}";
    }
}
