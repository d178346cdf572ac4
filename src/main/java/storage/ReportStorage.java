/*
 * Writes one named report file per call into a shared directory that other code sets.
 */
package storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import logging.Logger2;

/**
 * Keeps reports as files in the report directory; nothing is kept until the directory is set.
 */
public final class ReportStorage {
    public static final Logger2 logger = new Logger2("ReportStorage");
    public static volatile File directory;

    public static boolean save(String name, String content) {
        // Reading the volatile field once keeps one directory for the whole call; the directory is
        // created when missing.
        File dir = directory;
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return false;
        }
        // A file with the same name is overwritten; the content is written as UTF-8.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            logger.error("Fail to save report " + name, e);
            return false;
        }
    }
}
