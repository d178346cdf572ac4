package media;

import android.content.Context;
import android.media.MediaScannerConnection;

/** Asks the media store to index new files. */
public final class MediaScanHelper {

    public static void scanFile(Context context, String path) {
        scanFiles(context, new String[]{path});
    }

    public static void scanFiles(Context context, String[] paths) {
        MediaScannerConnection.scanFile(context, paths, null, null);
    }
}
