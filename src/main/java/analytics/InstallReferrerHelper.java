/*
 * Turns a referrer string plus its timestamp and click flag into event parameters small enough to
 * send.
 */
package analytics;

import logging.Logger2;
import analytics.Analytics;

import java.util.HashMap;

public final class InstallReferrerHelper {
    public static final Logger2 LOG = new Logger2("FacebookInstallReferrerHelper");

    public static Analytics.EventParams buildReferrerData(int isClickThrough, long timestamp, String str) {
        Analytics.EventParams data = new Analytics.EventParams();
        // Cuts the string into 90-character pieces under data_0, data_1 and so on; 200 characters
        // give pieces of 90, 90 and 20, an empty string gives none, and null throws here.
        int len = str.length();
        int chunkSize = 90;
        int numChunks = len / chunkSize;
        if (len % chunkSize != 0) numChunks++;

        for (int i = 0; i < numChunks; i++) {
            String key = "data_" + i;
            data.add(key, str.substring(i * chunkSize, Math.min((i + 1) * chunkSize, len)));
        }
        // The timestamp and flag go straight into params as a boxed long and int.
        HashMap params = data.params;
        params.put("actual_timestamp", timestamp);
        params.put("is_ct", isClickThrough);
        return data;
    }
}
