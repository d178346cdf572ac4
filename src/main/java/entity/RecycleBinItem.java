package entity;

import fancy.lib.melmerel.model.RecycledFile;

/**
 * One row of the recycle bin list: a recycled file, or the header of the files kept for the
 * same number of days (file null).
 */
public final class RecycleBinItem {
    public final RecycledFile file;
    public final int daysLeft;

    public RecycleBinItem(RecycledFile file, int daysLeft) {
        this.file = file;
        this.daysLeft = daysLeft;
    }
}
