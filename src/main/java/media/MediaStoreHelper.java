package media;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.util.List;

/** Asks the media store to index files that were added, moved back or changed. */
public final class MediaStoreHelper {
    public static void scanFiles(Context context, List<String> paths) {
        if (paths != null && !paths.isEmpty()) {
            MediaScannerConnection.scanFile(context, paths.toArray(new String[0]), null, null);
        }
    }

    public static void scan(Context context, List<String> paths) {
        scanFiles(context, paths);
    }
}
