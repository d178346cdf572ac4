package fancy.lib.appmanager.model;

/** The placeholder row of a backup group that has no APK, with the text it shows. */
public final class EmptyBackupApkViewModel extends BackupApk {
    public final String comment;

    public EmptyBackupApkViewModel(String comment) {
        super(null, null);
        this.comment = comment;
    }
}
