package bigfilesdata;

import android.content.Context;
import android.webkit.MimeTypeMap;

/** Tells the kind of a file from its name: 1 video, 2 audio, 3 image, 4 APK, 5 document, 6 other. */
public final class AppFileHelper {
    public static volatile AppFileHelper instance;

    public Context context;

    public final String getMimeType(String name) {
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
    }

    public final int getFileType(String name) {
        if (name.toLowerCase().endsWith(".apk")) {
            return 4;
        }
        String mimeType = getMimeType(name);
        if (mimeType == null) {
            return 6;
        } else if (mimeType.startsWith("video/")) {
            return 1;
        } else if (mimeType.startsWith("audio/")) {
            return 2;
        } else if (mimeType.startsWith("image/")) {
            return 3;
        } else if (mimeType.startsWith("text/") || mimeType.contains("pdf") || mimeType.contains("document") || mimeType.contains("msword")) {
            return 5;
        }
        return 6;
    }
}
