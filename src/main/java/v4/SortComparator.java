package v4;

import java.util.Comparator;

import fancy.lib.appmanager.model.BackupApk;

/** Orders list entries; kind 8 puts the newest backed up APK first. */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return Long.compare(((BackupApk) b).lastModified, ((BackupApk) a).lastModified);
    }
}
