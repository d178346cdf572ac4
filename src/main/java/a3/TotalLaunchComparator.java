/*
 * Sorts app launch items by foreground plus background launches, most first.
 */
package a3;

import java.util.Comparator;

import appusage.AppLaunchItem;

/**
 * Orders apps by their total launches, most first.
 */
public final class TotalLaunchComparator implements Comparator<AppLaunchItem> {
    public final int kind;

    public TotalLaunchComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(AppLaunchItem a, AppLaunchItem b) {
        // Subtracting a's total from b's puts larger totals first: totals 5 for a and 9 for b give
        // 4, so b sorts ahead.
        return (b.foregroundCount+b.backgroundCount)-(a.foregroundCount+a.backgroundCount);
    }
}
