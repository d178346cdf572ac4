package fileutil;

import android.content.Context;
import android.media.MediaScannerConnection;

public final class ResultNotifier {
    /**
     * Tells the media store about a file that was written, so galleries show the new file. A null
     * mime type lets the scanner guess it from the file name.
     */
    public static void show(Context context, String mimeType, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path},
                mimeType == null ? null : new String[]{mimeType}, null);
    }
}
