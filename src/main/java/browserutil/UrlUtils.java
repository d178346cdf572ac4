package browserutil;

import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.URLUtil;

/**
 * Tests and names for the addresses the browser handles.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    // No address, or the empty page
    public static boolean isBlankUrl(String url) {
        return TextUtils.isEmpty(url) || "about:blank".equals(url);
    }

    public static boolean isBlankPage(String url) {
        return isBlankUrl(url);
    }

    public static boolean isValidUrl(String url) {
        return URLUtil.isValidUrl(url);
    }

    public static boolean isDataUri(String url) {
        return url != null && url.regionMatches(true, 0, "data:", 0, 5);
    }

    // Web addresses and inline data can be downloaded
    public static boolean isSupportedUrl(String url) {
        return URLUtil.isNetworkUrl(url) || isDataUri(url);
    }

    public static String guessFileName(String url, String mimeType) {
        return URLUtil.guessFileName(url, null, mimeType);
    }

    // Whether typed text is an address rather than words to search for
    public static boolean isUrl(String text) {
        if (TextUtils.isEmpty(text) || text.contains(" ")) {
            return false;
        }
        return text.contains("://") || Patterns.WEB_URL.matcher(text).matches();
    }
}
