/*
 * Sorts launch items by background launch count, highest first.
 */
package v4;

import java.util.Comparator;

import appusage.AppLaunchItem;

/**
 * Orders apps by their background launches, most first.
 */
public final class BackgroundLaunchComparator implements Comparator<AppLaunchItem> {
    public final int kind;

    public BackgroundLaunchComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(AppLaunchItem a, AppLaunchItem b) {
        // Subtracting in this order reverses the sort: if a has 3 and b has 7, the result is 4, so
        // b comes first.
        return b.backgroundCount-a.backgroundCount;
    }
}
