/*
 * Sorts a file name into a numbered kind. A name ending in ".apk" is matched directly. Any other
 * name goes by the MIME type that Android's MimeTypeMap gives for its lowercased extension. MIME
 * types that match no rule fall to 7.
 */
package bigfilesdata;

import android.content.Context;
import android.webkit.MimeTypeMap;

/**
 * Tells the kind of a file from its name, numbered as the big files type filter offers them: 1
 * image, 2 video, 3 audio, 4 document, 5 archive, 6 APK, 7 other.
 */
public final class AppFileHelper {
    public static volatile AppFileHelper instance;

    public Context context;

    public final String getMimeType(String name) {
        // Only the text after the last dot is looked up, so "a.tar.gz" is looked up as "gz"; a
        // name with no dot gets null.
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
    }

    public final int getFileType(String name) {
        // The suffix is checked before any MIME lookup, so an APK is kind 6 whatever MimeTypeMap
        // maps it to.
        if (name.toLowerCase().endsWith(".apk")) {
            return 6;
        }
        String mimeType = getMimeType(name);
        if (mimeType == null) {
            return 7;
        } else if (mimeType.startsWith("image/")) {
            return 1;
        } else if (mimeType.startsWith("video/")) {
            return 2;
        } else if (mimeType.startsWith("audio/")) {
            return 3;
        } else if (mimeType.startsWith("text/") || mimeType.contains("pdf") || mimeType.contains("document") || mimeType.contains("msword")) {
            return 4;
        } else if (mimeType.contains("zip") || mimeType.contains("rar") || mimeType.contains("tar") || mimeType.contains("compressed")) {
            return 5;
        }
        // A MIME type outside every listed family, such as "application/json", ends here as other.
        return 7;
    }
}
