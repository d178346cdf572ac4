package cleaner;

import android.content.Context;

import java.io.File;

import fancy.lib.melmerel.model.FileInfo;

/**
 * Measures files found as junk: what each one takes on disk now.
 */
public class JunkScanner {
    private static volatile JunkScanner instance;
    public final Context context;

    private JunkScanner(Context context) {
        this.context = context;
    }

    public static JunkScanner create(Context context) {
        return new JunkScanner(context.getApplicationContext());
    }

    public static JunkScanner getInstance(Context context) {
        if (instance == null) {
            synchronized (JunkScanner.class) {
                if (instance == null) {
                    instance = create(context);
                }
            }
        }
        return instance;
    }

    /** The file's size on disk, 0 when it is gone. */
    public long scan(FileInfo fileInfo) {
        File file = fileInfo.file != null ? fileInfo.file : new File(fileInfo.path);
        return file.isFile() ? file.length() : 0L;
    }
}
