package backup;

import java.io.File;
import java.io.FileFilter;

/** Accepts the APK files of a folder. */
public final class ApkFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return file.isFile() && file.getName().toLowerCase().endsWith(".apk");
    }
}
