package utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Text for sizes and durations, and the file name kept for a URL.
 */
public final class FileSizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * The size in the largest unit that keeps it at 1 or more, with the given count of decimals.
     */
    public static String formatSize(int decimals, long bytes) {
        double value = bytes;
        int unit = 0;
        while (Math.abs(value) >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        if (unit == 0) {
            return bytes + " " + UNITS[0];
        }
        return String.format(Locale.getDefault(), "%." + Math.max(decimals, 0) + "f %s", value, UNITS[unit]);
    }

    public static String format(int decimals, long bytes) {
        return formatSize(decimals, bytes);
    }

    /**
     * Seconds as m:ss, or h:mm:ss from one hour on.
     */
    public static String formatDuration(long seconds) {
        long s = Math.max(seconds, 0);
        if (s >= 3600) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", s / 3600, (s % 3600) / 60, s % 60);
        }
        return String.format(Locale.getDefault(), "%d:%02d", s / 60, s % 60);
    }

    public static String format(long seconds) {
        return formatDuration(seconds);
    }

    /**
     * The host of the url, which names its files (a site's fav icon); null when it has none.
     */
    public static String toFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String host = Uri.parse(url).getHost();
        return TextUtils.isEmpty(host) ? null : host;
    }

    public static String toKey(String url) {
        return toFileName(url);
    }

    public static String orDefault(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }
}
