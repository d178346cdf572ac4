package cloudscan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.trustlook.sdk.data.d_2;

import java.util.HashMap;

/**
 * Stand-in for the cloud virus-scan SDK's client. No cloud service is reachable here: the
 * runnables hash what they are given and report no verdict for it.
 */
public class ScanClient {
    public static String callerName;
    public static final HashMap<d_2, String> regionUrls = new HashMap<>();

    public int currentCount;
    public int totalCount;
    public Boolean cancelled = Boolean.FALSE;
    public Handler handler;
    public Context context;
    public d_2 region;
    public String serverUrl;
    public int connectionTimeout;
    public int socketTimeout;
    /** The virus pattern the engine carries; the stand-in's never changes. */
    public int patternVersionCode = 1;
    public String patternVersionName = "1.0";

    public final boolean isCancelled() {
        return Boolean.TRUE.equals(cancelled);
    }

    /** Hex md5 of a file, or null when it can't be read. */
    public static String md5(String path) {
        if (path == null) {
            return null;
        }
        try (java.io.InputStream in = new java.io.FileInputStream(path)) {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** Delivers callbacks on the client's looper. */
    public static class ScanHandler extends Handler {
        public final ScanClient client;

        public ScanHandler(ScanClient client, Looper looper) {
            super(looper);
            this.client = client;
        }
    }
}
