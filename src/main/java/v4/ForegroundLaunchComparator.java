/*
 * Sorts launch items by foreground launch count, highest first.
 */
package v4;

import java.util.Comparator;

import appusage.AppLaunchItem;

/**
 * Orders apps by their foreground launches, most first.
 */
public final class ForegroundLaunchComparator implements Comparator<AppLaunchItem> {
    public final int kind;

    public ForegroundLaunchComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(AppLaunchItem a, AppLaunchItem b) {
        // Subtracting in this order reverses the sort: if a has 2 and b has 5, the result is 3, so
        // b comes first.
        return b.foregroundCount-a.foregroundCount;
    }
}
