// Stand-in for the Facebook SDK's InstrumentUtility (an SDK internal no registry serves): the
// report directory and its JSON files. This stand-in has no server to send to, so sending reports
// completes unsent.
package instrument;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class InstrumentUtility {
    /** Set by the app to the folder that holds the reports; null while none is set. */
    public static File reportDir;

    private InstrumentUtility() {
    }

    public interface UploadCallback {
        void onCompleted(boolean success);
    }

    public static File getInstrumentReportDir() {
        return reportDir;
    }

    public static JSONObject readFile(String filename) {
        if (reportDir == null) {
            return null;
        }
        File file = new File(reportDir, filename);
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = in.read(bytes);
            return new JSONObject(new String(bytes, 0, Math.max(read, 0), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean deleteFile(String filename) {
        return reportDir != null && new File(reportDir, filename).delete();
    }

    public static void sendReports(String key, JSONArray reports, UploadCallback callback) {
        if (reports.length() == 0) {
            return;
        }
        callback.onCompleted(false);
    }
}
