package app.media.trackselection;

import java.util.Comparator;

import appusage.AppScreenItem;

/**
 * Orders items; kind picks the order. Kind 7 puts the apps used longest first.
 */
public final class ComparatorAdapter implements Comparator<Object> {
    public final int kind;

    public ComparatorAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 7:
            default:
                return Long.compare(((AppScreenItem) second).usageTime, ((AppScreenItem) first).usageTime);
        }
    }
}
