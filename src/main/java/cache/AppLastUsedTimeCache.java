package cache;

import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

/** When each app was last used as far as known; a change is posted on the event bus. */
public final class AppLastUsedTimeCache {
    private static final AppLastUsedTimeCache INSTANCE = new AppLastUsedTimeCache();
    private final ConcurrentHashMap<String, Long> times = new ConcurrentHashMap<>();

    public static final class ChangedEvent {
        public final String packageName;
        public final long lastUsedTime;

        public ChangedEvent(String packageName, long lastUsedTime) {
            this.packageName = packageName;
            this.lastUsedTime = lastUsedTime;
        }
    }

    public static AppLastUsedTimeCache getInstance() {
        return INSTANCE;
    }

    /** The last use in milliseconds, or 0 when not known. */
    public final long getLastUsedTime(String packageName) {
        Long time = times.get(packageName);
        return time == null ? 0 : time;
    }

    public final void putLastUsedTime(String packageName, long time) {
        times.put(packageName, time);
        EventBus.getDefault().post(new ChangedEvent(packageName, time));
    }
}
