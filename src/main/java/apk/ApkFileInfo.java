package apk;

/**
 * An APK file on storage and the app it installs.
 */
public final class ApkFileInfo {
    public final String path;
    public final String packageName;
    public final String appName;

    public ApkFileInfo(String path, String packageName, String appName) {
        this.path = path;
        this.packageName = packageName;
        this.appName = appName;
    }
}
