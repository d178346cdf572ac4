package utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import java.io.File;

/**
 * Opens a file in another app.
 */
public final class FileOpenUtils {
    private FileOpenUtils() {
    }

    /** Returns false when the file is gone or no app opens this type. */
    public static boolean openFile(Context context, String path, String mimeType) {
        File file = new File(path);
        if (context == null || !file.exists()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(ScreenUtils.getShareUri(context, file), mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
