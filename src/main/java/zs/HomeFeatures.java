/*
 * Holds the logger for home features and ItemInfo, one grid entry: its title string resource,
 * feature id and whether it is flagged new.
 */
package zs;

import logging.Logger2;

/**
 * The features shown on the home grid.
 */
public final class HomeFeatures {
    public static final Logger2 gDebug = new Logger2("HomeFeatures");

    public static final class ItemInfo {
        public final int titleResId;
        public final String featureId;
        public final boolean hasNew;

        public ItemInfo(int titleResId, String featureId, boolean hasNew) {
            this.titleResId = titleResId;
            this.featureId = featureId;
            this.hasNew = hasNew;
        }
    }
}
