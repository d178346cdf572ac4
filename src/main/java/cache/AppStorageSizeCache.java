package cache;

import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

/** The storage size of each app as far as known; a change is posted on the event bus. */
public final class AppStorageSizeCache {
    private static final AppStorageSizeCache INSTANCE = new AppStorageSizeCache();
    private final ConcurrentHashMap<String, Long> sizes = new ConcurrentHashMap<>();

    public static final class ChangedEvent {
        public final String packageName;

        public ChangedEvent(String packageName) {
            this.packageName = packageName;
        }
    }

    public static AppStorageSizeCache getInstance() {
        return INSTANCE;
    }

    /** The size in bytes, or -2 while it is not known. */
    public final long getSize(String packageName) {
        Long size = sizes.get(packageName);
        return size == null ? -2 : size;
    }

    public final void putSize(String packageName, long size) {
        sizes.put(packageName, size);
        EventBus.getDefault().post(new ChangedEvent(packageName));
    }
}
