/*
 * Creates folders and copies a file's bytes into another file, using plain java.io streams.
 */
package files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Plain file operations. */
public final class FileHelper {

    /** Makes the folder with its parents; true when it exists afterwards. */
    public static boolean ensureDirectory(File dir) {
        // mkdirs returns false when a plain file already has that name or creation fails.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static void copyFile(File source, File target) throws IOException {
        // Try-with-resources closes both streams even if copying throws, and FileOutputStream
        // truncates an existing target.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KiB chunks; read returns -1 at the end, which stops the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
