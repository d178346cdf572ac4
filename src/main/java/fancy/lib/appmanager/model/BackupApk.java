package fancy.lib.appmanager.model;

/**
 * A backed up APK file: its package and path, with the label, size text and time shown.
 * installState: 0 installed, 1 not installed, -1 unknown.
 */
public class BackupApk {
    public final String packageName;
    public final String path;
    public String appName;
    public String formattedSize;
    public long lastModified;
    public int installState;

    public BackupApk(String packageName, String path) {
        this.packageName = packageName;
        this.path = path;
    }
}
