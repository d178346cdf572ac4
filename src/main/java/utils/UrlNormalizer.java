package utils;

import android.net.Uri;
import android.text.TextUtils;

/** The host of an address, lower-cased; null when it has none. */
public final class UrlNormalizer {
    public static String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String host = Uri.parse(url.contains("://") ? url : "http://" + url).getHost();
        return TextUtils.isEmpty(host) ? null : host.toLowerCase(java.util.Locale.ROOT);
    }
}
