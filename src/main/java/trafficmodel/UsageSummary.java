/*
 * Holds each app's mobile and Wi-Fi byte totals, and bytesOf picks one of them or their sum by the
 * traffic screen's sort type.
 */
package trafficmodel;

import java.util.List;

/** The traffic of each app over a time range. */
public final class UsageSummary {
    public final List<AppUsage> appUsages;

    public UsageSummary(List<AppUsage> appUsages) {
        this.appUsages = appUsages;
    }

    public static final class AppUsage {
        public final String packageName;
        public final CharSequence label;
        public long mobileBytes;
        public long wifiBytes;

        public AppUsage(String packageName, CharSequence label) {
            this.packageName = packageName;
            this.label = label;
        }

        /**
         * 0 gives Wi-Fi, 1 gives mobile, and any other value gives the sum: with Wi-Fi 300 and
         * mobile 200, type 2 returns 500.
         */
        public long bytesOf(int sortType) {
            return sortType == 0 ? wifiBytes : sortType == 1 ? mobileBytes : wifiBytes + mobileBytes;
        }
    }
}
