package size;

import cache.AppStorageSizeCache;

/** The app sizes shown in the app info sheet: those of the storage size cache. */
public final class AppSizeCache {
    private static final AppSizeCache INSTANCE = new AppSizeCache();

    public static AppSizeCache getInstance() {
        return INSTANCE;
    }

    /** The size in bytes, or -2 while it is not known. */
    public final long getSize(String packageName) {
        return AppStorageSizeCache.getInstance().getSize(packageName);
    }
}
