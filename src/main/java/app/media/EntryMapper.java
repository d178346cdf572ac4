package app.media;

import java.util.Map;

import appusage.AppUsageEntry;
import collection.CollectionUtils2;

/**
 * Folds foreground sessions into a map from minute since the epoch to the number of sessions that
 * started in that minute.
 */
public final class EntryMapper implements CollectionUtils2.Reducer {
    public final int kind;

    public EntryMapper(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object acc, Object element) {
        Map<Long, Integer> map = (Map<Long, Integer>) acc;
        long minute = ((AppUsageEntry) element).timestamp / 60000L;
        Integer count = map.get(minute);
        map.put(minute, count == null ? 1 : count + 1);
        return map;
    }
}
