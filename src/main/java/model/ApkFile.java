package model;

/**
 * An APK file found on shared storage.
 */
public class ApkFile {
    public final String path;
    public final long size;

    public ApkFile(String path, long size) {
        this.path = path;
        this.size = size;
    }
}
